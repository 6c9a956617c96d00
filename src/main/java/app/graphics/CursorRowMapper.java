/*
 * Maps database cursor rows into a list of config entries, and supplies the app's minimum SDK
 * version as a string for a module registry. Each row gives a name from column 1, a priority
 * converted from the int in column 2, and optional extras decoded from Base64 text in column 3.
 * Static helpers return the SATURATION blend mode, build a result set tagged with an annotation,
 * and add two range entries to a builder.
 */
package app.graphics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.BlendMode;
import android.util.Base64;

import cameraimpl.EntryBuilder;
import cameraimpl.RangeEntry;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;

import context.ConfigEntry;

import java.util.ArrayList;

import persistence.CursorMapper;

import priorities.ModeConverter;

import registry.ModuleRegistry;

import results.ResultSet;

import transport.PriorityLevel;

public final class CursorRowMapper implements CursorMapper.CursorMapperFactory, ModuleRegistry.ModuleFactory {
    public static BlendMode saturation() {
        return BlendMode.SATURATION;
    }

    /**
     * Builds an annotation that carries tag, attaches it to the builder, and returns the built
     * result set.
     */
    public static ResultSet buildVisionResult(int tag, ResultSet.ResultSetBuilder resultSetBuilder) {
        zzfa builder = new zzfa();
        builder.zza(tag);
        resultSetBuilder.setAnnotation(builder.zzb());
        return resultSetBuilder.build();
    }

    public static void addEntries(RangeEntry.RangeEntryKey rangeEntryKey, RangeEntry.RangeEntryBuilder rangeEntryBuilder, EntryBuilder entryBuilder, RangeEntry.RangeEntryKey secondKey, RangeEntry.RangeEntryBuilder secondBuilder) {
        entryBuilder.add(RangeEntry.of(rangeEntryKey, rangeEntryBuilder));
        entryBuilder.add(RangeEntry.of(secondKey, secondBuilder));
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns minSdkVersion as text, or an empty string when application info is null.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList<>();
        // Iterates from the cursor's current position and skips column 0. The cursor is not closed
        // here, so its caller keeps that duty.
        while (cursor.moveToNext()) {
            ConfigEntry.ConfigEntryBuilder builder = new ConfigEntry.ConfigEntryBuilder();
            // DEFAULT is replaced two lines later by the value converted from column 2.
            builder.priority = PriorityLevel.DEFAULT;
            builder.setName(cursor.getString(1));
            builder.priority = ModeConverter.fromValue(cursor.getInt(2));
            String string = cursor.getString(3);
            // A null column 3 leaves extras null. Flag 0 is Base64.DEFAULT, which throws
            // IllegalArgumentException on malformed text.
            builder.extras = string == null ? null : Base64.decode(string, 0);
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
