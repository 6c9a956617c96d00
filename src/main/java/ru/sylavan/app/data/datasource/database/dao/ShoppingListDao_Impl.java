/*
 * Implements ShoppingListDao with Room, mapping shopping lists, their products, queued product
 * updates and the authorized-user counter to SQLite rows and back. Writes go through insertion,
 * update and delete adapters or shared statements built once in the constructor. Each write runs
 * inside a database transaction dispatched by CoroutinesRoom.execute or withTransaction, so the
 * caller suspends until it commits or rolls back. Reads rebuild domain objects column by column
 * through one shared ShoppingListConverters instance. List-with-products reads take list ids from
 * a first cursor, then fill their product lists with a second query through loadProductsForLists.
 * Flow and LiveData reads re-run whenever Room reports a change to the tables they name.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.collection.ArrayMap;

import transaction.RefreshProductsBlock;
import transaction.ReplaceListBlock;

import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import ru.sylavan.app.domain.converters.ShoppingListConverters;
import ru.sylavan.app.domain.model.AuthUserShoppingListCounter;
import ru.sylavan.app.domain.model.Availability;
import ru.sylavan.app.domain.model.Department;
import ru.sylavan.app.domain.model.Offer;
import ru.sylavan.app.domain.model.PendingProductUpdate;
import ru.sylavan.app.domain.model.PriceParams;
import ru.sylavan.app.domain.model.ProductUpdate;
import ru.sylavan.app.domain.model.ShoppingList;
import ru.sylavan.app.domain.model.ShoppingListInfo;
import ru.sylavan.app.domain.model.ShoppingListProduct;
import ru.sylavan.app.domain.model.ShoppingListWithProducts;
import ru.sylavan.app.domain.model.ShortProduct;

import kotlin.coroutines.Continuation;

/**
 * All fields are final and assigned in the constructor. The adapters and shared statements they
 * hold are reused by every call on this instance, so nothing is rebuilt per call.
 */
public final class ShoppingListDao_Impl implements ShoppingListDao {
    /**
     * The Room database that every adapter, statement and query here is bound to. Methods use it
     * to open transactions, run cursor queries, and reach the invalidation tracker that drives the
     * LiveData reads.
     */
    public final RoomDatabase database;

    /**
     * Writes full shopping-list rows for insertShoppingLists. Its SQL is INSERT OR REPLACE, so
     * inserting a list whose key already exists deletes the old row and writes the new one in its
     * place instead of throwing a constraint error.
     */
    public final EntityInsertionAdapter shoppingListInsertionAdapter;

    /**
     * Writes product rows for addShoppingListProducts and addShoppingListProduct, also with INSERT
     * OR REPLACE. Re-adding a product that is already stored overwrites every column, including
     * all the nested offer, price, availability and department columns, with the new values.
     */
    public final EntityInsertionAdapter shoppingListProductInsertionAdapter;

    /**
     * Writes queued product changes for addPendingProductUpdates; a new row that conflicts with an
     * existing key replaces the stored one.
     */
    public final EntityInsertionAdapter pendingProductUpdateInsertionAdapter;

    /**
     * Rewrites existing product rows for updateProducts, matching each row on the product's id
     * together with its listId. The same product id can therefore sit in several lists, and only
     * the copy in the given list changes.
     */
    public final EntityDeletionOrUpdateAdapter shoppingListProductUpdateAdapter;

    /**
     * Rewrites existing list rows for updateShoppingLists, matching each row on shoppingListId
     * alone.
     */
    public final EntityDeletionOrUpdateAdapter shoppingListUpdateAdapter;

    /**
     * Handles insertAuthorizedUserShoppingListCounter. Its SQL and binding live in its own class;
     * it is built here with the same database and kept for reuse.
     */
    public final ShoppingListCounterInsertAdapter authorizedUserCounterInsertionAdapter;

    /**
     * Used by deleteShoppingLists to remove the given lists; how rows are matched is defined in
     * its own class.
     */
    public final ShoppingListDeleteAdapter shoppingListDeleteAdapter;

    /**
     * Used by deleteProducts to remove the given products; how rows are matched is defined in its
     * own class.
     */
    public final ShoppingListProductDeleteAdapter shoppingListProductDeleteAdapter;

    /**
     * Shared statement behind clearShoppingList, bound with one argument, the list id.
     */
    public final DeleteShoppingListProductsStatement clearShoppingListStatement;

    /**
     * Shared statement behind movePendingUpdates, bound with two arguments: the new list id at
     * position 1 and the old one at position 2.
     */
    public final MovePendingUpdatesStatement movePendingUpdatesStatement;

    /**
     * Shared statement behind moveProducts, bound the same way as the pending-update move: new
     * list id at position 1, old list id at position 2.
     */
    public final MoveShoppingListProductsStatement moveProductsStatement;

    /**
     * Shared statement behind setDefaultShoppingList, bound with the chosen list id.
     */
    public final SetDefaultShoppingListStatement setDefaultShoppingListStatement;

    /**
     * Shared statement behind deleteAllShoppingLists; it takes no arguments.
     */
    public final DeleteAllShoppingListsStatement deleteAllShoppingListsStatement;

    /**
     * Shared statement behind updateLastChangedDateTime; it takes no arguments, so every call
     * executes identical SQL.
     */
    public final ResetChangeDateTimeStatement updateLastChangedDateTimeStatement;

    /**
     * Shared statement behind clearPendingProductUpdates, bound with one argument, the list id.
     */
    public final DeletePendingUpdatesByListStatement clearPendingProductUpdatesStatement;

    /**
     * One converter instance serves every bind and every read. A value written through a from
     * method is read back with its matching to method, such as fromOffsetDateTime with
     * toOffsetDateTime or fromBadgesList with toBadgesList. Changing one side of a pair without
     * the other stops rows already on disk from reading back as they were written.
     */
    public final ShoppingListConverters converters = new ShoppingListConverters();

    /**
     * Creates every adapter and shared statement once against __db; all later DAO calls only reuse
     * these objects.
     */
    public ShoppingListDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // The column order in createQuery fixes each bind position below, from shoppingListId at 1
        // to totalPositionsCount at 10. Adding or reordering a column means changing the SQL text
        // and bind together, and the list update adapter further down repeats the same layout and
        // needs the same change.
        this.shoppingListInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // Ten columns and ten placeholders. OR REPLACE resolves a key conflict by deleting
                // the old row before inserting, so the new row keeps none of the old row's values.
                return "INSERT OR REPLACE INTO `shoppingListTable` (`shoppingListId`,`type`,`name`,`creationDateTime`,`lastChangeDateTime`,`totalMembers`,`isDefault`,`lastSyncDateTime`,`needToUpload`,`totalPositionsCount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Room passes entities as Object. This adapter only accepts ShoppingList, and any
                // other type fails here with ClassCastException before a column is bound.
                ShoppingList value = (ShoppingList) entity;
                // A null id is bound as SQL NULL rather than skipped, so all ten placeholders are
                // filled on every insert. Whether the table accepts NULL in this column is decided
                // by its schema, not here.
                if (value.getShoppingListId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getShoppingListId());
                }
                // The list type goes through the converter and is bound as a number with no null
                // branch, so this column is written on every insert.
                statement.bindLong(2, converters.fromShoppingListType(value.getType()));
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                // Date-times are stored in the converter's text form. When the converter returns
                // null, for instance for a missing creation time, the column gets NULL.
                String _tmp = converters.fromOffsetDateTime(value.getCreationDateTime());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // lastChangeDateTime is stored the same way. getShoppingListsInfo sorts by
                // SQLite's Datetime() of this text, so the converter's format decides whether that
                // sort sees real times.
                String _tmp_1 = converters.fromOffsetDateTime(value.getLastChangeDateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                // totalMembers is a primitive int, so it is bound directly and can never be NULL
                // from this path.
                statement.bindLong(6, value.getTotalMembers());
                // SQLite has no boolean type, so true is stored as 1 and false as 0. Readers turn
                // it back with != 0, and the queries that filter on a bare isDefault rely on these
                // values.
                final int _tmp_2 = value.isDefault() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                String _tmp_3 = converters.fromOffsetDateTime(value.getLastSyncDateTime());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                // needToUpload is stored as 1 or 0 the same way. getAllPendingUpdatesFlow tests
                // this column to decide which queued updates to return.
                final int _tmp_4 = value.getNeedToUpload() ? 1 : 0;
                statement.bindLong(9, _tmp_4);
                statement.bindLong(10, value.getTotalPositionsCount());
            }
        };
        // Product rows flatten the product and its nested objects into 43 columns: positions 1 to
        // 5 hold the product's own fields, 6 to 12 the ShortProduct scalars, 13 to 17 the Offer,
        // 18 to 33 the PriceParams, 34 to 41 the Availability and 42 to 43 the Department. Each
        // branch below fills every position in its range, so all 43 placeholders are bound on
        // every insert.
        this.shoppingListProductInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // 43 columns and 43 placeholders. The short_, short_offer_, short_price_,
                // short_av_ and short_dep_ prefixes show which nested object each column belongs
                // to.
                return "INSERT OR REPLACE INTO `shoppingListProductTable` (`id`,`quantity`,`isDone`,`statusChangedDateTime`,`listId`,`short_badges`,`short_name`,`short_eanMain`,`short_id`,`short_previewImage`,`short_isAdult`,`short_promoId`,`short_offer_offerType`,`short_offer_dateEnd`,`short_offer_percent`,`short_offer_description`,`short_offer_badgeText`,`short_price_tariffingPrice`,`short_price_regularPrice`,`short_price_endDate`,`short_price_orderPrice`,`short_price_sellType`,`short_price_tariffingVolume`,`short_price_tariffingUom`,`short_price_orderMinVolume`,`short_price_orderStep`,`short_price_orderUom`,`short_price_pieceVolume`,`short_price_pieceValue`,`short_price_pieceUom`,`short_price_unitVolume`,`short_price_unitUom`,`short_price_unitPrice`,`short_av_storeId`,`short_av_name`,`short_av_active_true_text`,`short_av_active_false_text`,`short_av_selected`,`short_av_active`,`short_av_state`,`short_av_dateNextDelivery`,`short_dep_id`,`short_dep_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast limits this adapter to ShoppingListProduct entities.
                ShoppingListProduct value = (ShoppingListProduct) entity;
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // quantity is a primitive double, so fractional amounts such as 1.5 are kept as
                // given and the column is never NULL from this path.
                statement.bindDouble(2, value.getQuantity());
                // isDone becomes 1 or 0.
                final int _tmp = value.isDone() ? 1 : 0;
                statement.bindLong(3, _tmp);
                // The status-change time is stored as text. Several reads order products by
                // SQLite's Datetime() of this column, newest first.
                String _tmp_1 = converters.fromOffsetDateTime(value.getStatusChangedDateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                // listId is half of the key the update adapter matches on and the column
                // loadProductsForLists groups by. A product saved with a null listId is therefore
                // never picked up by the list-with-products reads, because IN and = never match
                // NULL.
                if (value.getListId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getListId());
                }
                // A present ShortProduct fills positions 6 to 43 part by part. When it is null,
                // the else branch at the end writes NULL to all 38 of those positions instead.
                ShortProduct _tmpShortProduct = value.getShortProduct();
                if (_tmpShortProduct != null) {
                    // Badges are collapsed into one text value by the converter and read back with
                    // toBadgesList; a null result is stored as NULL.
                    String _tmp_2 = converters.fromBadgesList(_tmpShortProduct.getBadges());
                    if (_tmp_2 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmp_2);
                    }
                    if (_tmpShortProduct.getName() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmpShortProduct.getName());
                    }
                    if (_tmpShortProduct.getEanMain() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpShortProduct.getEanMain());
                    }
                    if (_tmpShortProduct.getId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpShortProduct.getId());
                    }
                    if (_tmpShortProduct.getPreviewImage() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpShortProduct.getPreviewImage());
                    }
                    // isAdult is a nullable Boolean, so it maps to three states: null stays NULL,
                    // true becomes 1 and false becomes 0. Readers reverse this mapping, so an
                    // unknown value stays distinct from an explicit false.
                    Integer _tmp_3;
                    Boolean _tmp_4 = _tmpShortProduct.isAdult();
                    if (_tmp_4 == null) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _tmp_4 ? 1 : 0;
                    }
                    if (_tmp_3 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, _tmp_3.intValue());
                    }
                    if (_tmpShortProduct.getPromoId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpShortProduct.getPromoId());
                    }
                    // When an Offer is present, its five fields go to positions 13 to 17. When it
                    // is absent, all five are NULL, which is exactly the pattern the readers test
                    // before giving back a null Offer.
                    Offer _tmpOffer = _tmpShortProduct.getOffer();
                    if (_tmpOffer != null) {
                        // The offer type is bound as a number whenever an Offer exists. A stored
                        // Offer can therefore never have all five columns NULL, and it always
                        // reads back as a non-null Offer.
                        statement.bindLong(13, converters.fromOfferType(_tmpOffer.getOfferType()));
                        // Offer end dates are LocalDateTime and go through fromLocalDateTime, a
                        // different converter from the OffsetDateTime one used for the row's own
                        // timestamps.
                        String _tmp_5 = converters.fromLocalDateTime(_tmpOffer.getDateEnd());
                        if (_tmp_5 == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, _tmp_5);
                        }
                        if (_tmpOffer.getPercent() == null) {
                            statement.bindNull(15);
                        } else {
                            // percent is a nullable Integer, bound by its int value only when
                            // present.
                            statement.bindLong(15, _tmpOffer.getPercent().intValue());
                        }
                        if (_tmpOffer.getDescription() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, _tmpOffer.getDescription());
                        }
                        if (_tmpOffer.getBadgeText() == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, _tmpOffer.getBadgeText());
                        }
                    } else {
                        statement.bindNull(13);
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                    }
                    // PriceParams occupies 16 columns, 18 to 33, and every one may be NULL.
                    // Readers return a null PriceParams only when all sixteen are NULL, so a
                    // PriceParams whose fields are all null is written here but reads back as
                    // null.
                    PriceParams _tmpPriceParams = _tmpShortProduct.getPriceParams();
                    if (_tmpPriceParams != null) {
                        if (_tmpPriceParams.getTariffingPrice() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindDouble(18, _tmpPriceParams.getTariffingPrice());
                        }
                        if (_tmpPriceParams.getRegularPrice() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindDouble(19, _tmpPriceParams.getRegularPrice());
                        }
                        String _tmp_6 = converters.fromLocalDateTime(_tmpPriceParams.getEndDate());
                        if (_tmp_6 == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, _tmp_6);
                        }
                        if (_tmpPriceParams.getOrderPrice() == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindDouble(21, _tmpPriceParams.getOrderPrice());
                        }
                        if (_tmpPriceParams.getSellType() == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindString(22, _tmpPriceParams.getSellType());
                        }
                        if (_tmpPriceParams.getTariffingVolume() == null) {
                            statement.bindNull(23);
                        } else {
                            // Volumes are nullable Integers bound as longs; the other price
                            // amounts are Doubles bound as doubles.
                            statement.bindLong(23, _tmpPriceParams.getTariffingVolume().intValue());
                        }
                        if (_tmpPriceParams.getTariffingUom() == null) {
                            statement.bindNull(24);
                        } else {
                            statement.bindString(24, _tmpPriceParams.getTariffingUom());
                        }
                        if (_tmpPriceParams.getOrderMinVolume() == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindDouble(25, _tmpPriceParams.getOrderMinVolume());
                        }
                        if (_tmpPriceParams.getOrderStep() == null) {
                            statement.bindNull(26);
                        } else {
                            statement.bindDouble(26, _tmpPriceParams.getOrderStep());
                        }
                        if (_tmpPriceParams.getOrderUom() == null) {
                            statement.bindNull(27);
                        } else {
                            statement.bindString(27, _tmpPriceParams.getOrderUom());
                        }
                        if (_tmpPriceParams.getPieceVolume() == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindDouble(28, _tmpPriceParams.getPieceVolume());
                        }
                        if (_tmpPriceParams.getPieceValue() == null) {
                            statement.bindNull(29);
                        } else {
                            statement.bindDouble(29, _tmpPriceParams.getPieceValue());
                        }
                        if (_tmpPriceParams.getPieceUom() == null) {
                            statement.bindNull(30);
                        } else {
                            statement.bindString(30, _tmpPriceParams.getPieceUom());
                        }
                        if (_tmpPriceParams.getUnitVolume() == null) {
                            statement.bindNull(31);
                        } else {
                            statement.bindLong(31, _tmpPriceParams.getUnitVolume().intValue());
                        }
                        if (_tmpPriceParams.getUnitUom() == null) {
                            statement.bindNull(32);
                        } else {
                            statement.bindString(32, _tmpPriceParams.getUnitUom());
                        }
                        if (_tmpPriceParams.getUnitPrice() == null) {
                            statement.bindNull(33);
                        } else {
                            statement.bindDouble(33, _tmpPriceParams.getUnitPrice());
                        }
                    } else {
                        statement.bindNull(18);
                        statement.bindNull(19);
                        statement.bindNull(20);
                        statement.bindNull(21);
                        statement.bindNull(22);
                        statement.bindNull(23);
                        statement.bindNull(24);
                        statement.bindNull(25);
                        statement.bindNull(26);
                        statement.bindNull(27);
                        statement.bindNull(28);
                        statement.bindNull(29);
                        statement.bindNull(30);
                        statement.bindNull(31);
                        statement.bindNull(32);
                        statement.bindNull(33);
                    }
                    // Availability fills positions 34 to 41. Its state goes through a converter
                    // and is bound without a null branch, while the other seven fields may each be
                    // NULL.
                    Availability _tmpAvailability = _tmpShortProduct.getAvailability();
                    if (_tmpAvailability != null) {
                        if (_tmpAvailability.getStoreId() == null) {
                            statement.bindNull(34);
                        } else {
                            statement.bindLong(34, _tmpAvailability.getStoreId().intValue());
                        }
                        if (_tmpAvailability.getName() == null) {
                            statement.bindNull(35);
                        } else {
                            statement.bindString(35, _tmpAvailability.getName());
                        }
                        if (_tmpAvailability.getActive_true_text() == null) {
                            statement.bindNull(36);
                        } else {
                            statement.bindString(36, _tmpAvailability.getActive_true_text());
                        }
                        if (_tmpAvailability.getActive_false_text() == null) {
                            statement.bindNull(37);
                        } else {
                            statement.bindString(37, _tmpAvailability.getActive_false_text());
                        }
                        // The selected flag is a nullable Boolean stored with the same three-state
                        // mapping as isAdult: NULL, 1 or 0.
                        Integer _tmp_7;
                        Boolean _tmp_8 = _tmpAvailability.getSelected();
                        if (_tmp_8 == null) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _tmp_8 ? 1 : 0;
                        }
                        if (_tmp_7 == null) {
                            statement.bindNull(38);
                        } else {
                            statement.bindLong(38, _tmp_7.intValue());
                        }
                        // The active flag uses the same three-state mapping as selected.
                        Integer _tmp_9;
                        Boolean _tmp_10 = _tmpAvailability.getActive();
                        if (_tmp_10 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_10 ? 1 : 0;
                        }
                        if (_tmp_9 == null) {
                            statement.bindNull(39);
                        } else {
                            statement.bindLong(39, _tmp_9.intValue());
                        }
                        // The availability state is always written as a number when an
                        // Availability is present.
                        statement.bindLong(40, converters.fromAvailabilityState(_tmpAvailability.getState()));
                        String _tmp_11 = converters.fromLocalDateTime(_tmpAvailability.getDateNextDelivery());
                        if (_tmp_11 == null) {
                            statement.bindNull(41);
                        } else {
                            statement.bindString(41, _tmp_11);
                        }
                    } else {
                        statement.bindNull(34);
                        statement.bindNull(35);
                        statement.bindNull(36);
                        statement.bindNull(37);
                        statement.bindNull(38);
                        statement.bindNull(39);
                        statement.bindNull(40);
                        statement.bindNull(41);
                    }
                    // Department's id is a primitive int, so a present Department always writes a
                    // value at position 42. A stored Department therefore never has both columns
                    // NULL and always reads back as non-null.
                    Department _tmpDepartment = _tmpShortProduct.getDepartment();
                    if (_tmpDepartment != null) {
                        statement.bindLong(42, _tmpDepartment.getId());
                        if (_tmpDepartment.getName() == null) {
                            statement.bindNull(43);
                        } else {
                            statement.bindString(43, _tmpDepartment.getName());
                        }
                    } else {
                        statement.bindNull(42);
                        statement.bindNull(43);
                    }
                } else {
                    // With no ShortProduct, positions 6 to 43 are all NULL. The readers still
                    // build a ShortProduct and an Availability for such a row, with a null Offer,
                    // PriceParams and Department, so the product does not come back with a null
                    // ShortProduct.
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                }
            }
        };
        // Queued product changes are stored as five columns: the list id, the time, and the
        // flattened ProductUpdate.
        this.pendingProductUpdateInsertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                // Five placeholders; OR REPLACE turns a key conflict into an overwrite instead of
                // an error.
                return "INSERT OR REPLACE INTO `pendingProductUpdatesTable` (`listId`,`dateTime`,`productId`,`quantity`,`isBought`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                PendingProductUpdate value = (PendingProductUpdate) entity;
                if (value.getListId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getListId());
                }
                // The queue time is stored as text. Both pending-update reads return rows in
                // ascending Datetime() of this value, oldest first.
                String _tmp = converters.fromOffsetDateTime(value.getDateTime());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // A present ProductUpdate fills positions 3 to 5, and a null one writes NULL to
                // all three. The reads always build a ProductUpdate, so a null one does not come
                // back as null.
                ProductUpdate _tmpProductUpdate = value.getProductUpdate();
                if (_tmpProductUpdate != null) {
                    if (_tmpProductUpdate.getProductId() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmpProductUpdate.getProductId());
                    }
                    // quantity is a primitive double and isBought is stored as 1 or 0, so neither
                    // column gets NULL when a ProductUpdate is present.
                    statement.bindDouble(4, _tmpProductUpdate.getQuantity());
                    final int _tmp_1 = _tmpProductUpdate.isBought() ? 1 : 0;
                    statement.bindLong(5, _tmp_1);
                } else {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                }
            }
        };
        // UPDATE OR ABORT makes a constraint violation abort this statement with an exception.
        // That exception leaves updateProducts before its transaction is marked successful, so the
        // whole batch rolls back. Positions 1 to 43 repeat the insertion adapter's layout, and
        // positions 44 and 45 bind the WHERE key.
        this.shoppingListProductUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                // Every column is rewritten, including the key columns, and the row is found by id
                // and listId. A partial change therefore still needs a complete product, because
                // any field left null here overwrites the stored value with NULL.
                return "UPDATE OR ABORT `shoppingListProductTable` SET `id` = ?,`quantity` = ?,`isDone` = ?,`statusChangedDateTime` = ?,`listId` = ?,`short_badges` = ?,`short_name` = ?,`short_eanMain` = ?,`short_id` = ?,`short_previewImage` = ?,`short_isAdult` = ?,`short_promoId` = ?,`short_offer_offerType` = ?,`short_offer_dateEnd` = ?,`short_offer_percent` = ?,`short_offer_description` = ?,`short_offer_badgeText` = ?,`short_price_tariffingPrice` = ?,`short_price_regularPrice` = ?,`short_price_endDate` = ?,`short_price_orderPrice` = ?,`short_price_sellType` = ?,`short_price_tariffingVolume` = ?,`short_price_tariffingUom` = ?,`short_price_orderMinVolume` = ?,`short_price_orderStep` = ?,`short_price_orderUom` = ?,`short_price_pieceVolume` = ?,`short_price_pieceValue` = ?,`short_price_pieceUom` = ?,`short_price_unitVolume` = ?,`short_price_unitUom` = ?,`short_price_unitPrice` = ?,`short_av_storeId` = ?,`short_av_name` = ?,`short_av_active_true_text` = ?,`short_av_active_false_text` = ?,`short_av_selected` = ?,`short_av_active` = ?,`short_av_state` = ?,`short_av_dateNextDelivery` = ?,`short_dep_id` = ?,`short_dep_name` = ? WHERE `id` = ? AND `listId` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                // Positions 1 to 43 below are filled exactly as in the insertion adapter. A column
                // change must be made in both bind methods and both SQL strings, or the two
                // adapters will write different layouts.
                ShoppingListProduct value = (ShoppingListProduct) entity;
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindDouble(2, value.getQuantity());
                final int _tmp = value.isDone() ? 1 : 0;
                statement.bindLong(3, _tmp);
                String _tmp_1 = converters.fromOffsetDateTime(value.getStatusChangedDateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                if (value.getListId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getListId());
                }
                ShortProduct _tmpShortProduct = value.getShortProduct();
                if (_tmpShortProduct != null) {
                    String _tmp_2 = converters.fromBadgesList(_tmpShortProduct.getBadges());
                    if (_tmp_2 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmp_2);
                    }
                    if (_tmpShortProduct.getName() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmpShortProduct.getName());
                    }
                    if (_tmpShortProduct.getEanMain() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpShortProduct.getEanMain());
                    }
                    if (_tmpShortProduct.getId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpShortProduct.getId());
                    }
                    if (_tmpShortProduct.getPreviewImage() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpShortProduct.getPreviewImage());
                    }
                    Integer _tmp_3;
                    Boolean _tmp_4 = _tmpShortProduct.isAdult();
                    if (_tmp_4 == null) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _tmp_4 ? 1 : 0;
                    }
                    if (_tmp_3 == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, _tmp_3.intValue());
                    }
                    if (_tmpShortProduct.getPromoId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpShortProduct.getPromoId());
                    }
                    Offer _tmpOffer = _tmpShortProduct.getOffer();
                    if (_tmpOffer != null) {
                        statement.bindLong(13, converters.fromOfferType(_tmpOffer.getOfferType()));
                        String _tmp_5 = converters.fromLocalDateTime(_tmpOffer.getDateEnd());
                        if (_tmp_5 == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, _tmp_5);
                        }
                        if (_tmpOffer.getPercent() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindLong(15, _tmpOffer.getPercent().intValue());
                        }
                        if (_tmpOffer.getDescription() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, _tmpOffer.getDescription());
                        }
                        if (_tmpOffer.getBadgeText() == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindString(17, _tmpOffer.getBadgeText());
                        }
                    } else {
                        statement.bindNull(13);
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                    }
                    PriceParams _tmpPriceParams = _tmpShortProduct.getPriceParams();
                    if (_tmpPriceParams != null) {
                        if (_tmpPriceParams.getTariffingPrice() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindDouble(18, _tmpPriceParams.getTariffingPrice());
                        }
                        if (_tmpPriceParams.getRegularPrice() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindDouble(19, _tmpPriceParams.getRegularPrice());
                        }
                        String _tmp_6 = converters.fromLocalDateTime(_tmpPriceParams.getEndDate());
                        if (_tmp_6 == null) {
                            statement.bindNull(20);
                        } else {
                            statement.bindString(20, _tmp_6);
                        }
                        if (_tmpPriceParams.getOrderPrice() == null) {
                            statement.bindNull(21);
                        } else {
                            statement.bindDouble(21, _tmpPriceParams.getOrderPrice());
                        }
                        if (_tmpPriceParams.getSellType() == null) {
                            statement.bindNull(22);
                        } else {
                            statement.bindString(22, _tmpPriceParams.getSellType());
                        }
                        if (_tmpPriceParams.getTariffingVolume() == null) {
                            statement.bindNull(23);
                        } else {
                            statement.bindLong(23, _tmpPriceParams.getTariffingVolume().intValue());
                        }
                        if (_tmpPriceParams.getTariffingUom() == null) {
                            statement.bindNull(24);
                        } else {
                            statement.bindString(24, _tmpPriceParams.getTariffingUom());
                        }
                        if (_tmpPriceParams.getOrderMinVolume() == null) {
                            statement.bindNull(25);
                        } else {
                            statement.bindDouble(25, _tmpPriceParams.getOrderMinVolume());
                        }
                        if (_tmpPriceParams.getOrderStep() == null) {
                            statement.bindNull(26);
                        } else {
                            statement.bindDouble(26, _tmpPriceParams.getOrderStep());
                        }
                        if (_tmpPriceParams.getOrderUom() == null) {
                            statement.bindNull(27);
                        } else {
                            statement.bindString(27, _tmpPriceParams.getOrderUom());
                        }
                        if (_tmpPriceParams.getPieceVolume() == null) {
                            statement.bindNull(28);
                        } else {
                            statement.bindDouble(28, _tmpPriceParams.getPieceVolume());
                        }
                        if (_tmpPriceParams.getPieceValue() == null) {
                            statement.bindNull(29);
                        } else {
                            statement.bindDouble(29, _tmpPriceParams.getPieceValue());
                        }
                        if (_tmpPriceParams.getPieceUom() == null) {
                            statement.bindNull(30);
                        } else {
                            statement.bindString(30, _tmpPriceParams.getPieceUom());
                        }
                        if (_tmpPriceParams.getUnitVolume() == null) {
                            statement.bindNull(31);
                        } else {
                            statement.bindLong(31, _tmpPriceParams.getUnitVolume().intValue());
                        }
                        if (_tmpPriceParams.getUnitUom() == null) {
                            statement.bindNull(32);
                        } else {
                            statement.bindString(32, _tmpPriceParams.getUnitUom());
                        }
                        if (_tmpPriceParams.getUnitPrice() == null) {
                            statement.bindNull(33);
                        } else {
                            statement.bindDouble(33, _tmpPriceParams.getUnitPrice());
                        }
                    } else {
                        statement.bindNull(18);
                        statement.bindNull(19);
                        statement.bindNull(20);
                        statement.bindNull(21);
                        statement.bindNull(22);
                        statement.bindNull(23);
                        statement.bindNull(24);
                        statement.bindNull(25);
                        statement.bindNull(26);
                        statement.bindNull(27);
                        statement.bindNull(28);
                        statement.bindNull(29);
                        statement.bindNull(30);
                        statement.bindNull(31);
                        statement.bindNull(32);
                        statement.bindNull(33);
                    }
                    Availability _tmpAvailability = _tmpShortProduct.getAvailability();
                    if (_tmpAvailability != null) {
                        if (_tmpAvailability.getStoreId() == null) {
                            statement.bindNull(34);
                        } else {
                            statement.bindLong(34, _tmpAvailability.getStoreId().intValue());
                        }
                        if (_tmpAvailability.getName() == null) {
                            statement.bindNull(35);
                        } else {
                            statement.bindString(35, _tmpAvailability.getName());
                        }
                        if (_tmpAvailability.getActive_true_text() == null) {
                            statement.bindNull(36);
                        } else {
                            statement.bindString(36, _tmpAvailability.getActive_true_text());
                        }
                        if (_tmpAvailability.getActive_false_text() == null) {
                            statement.bindNull(37);
                        } else {
                            statement.bindString(37, _tmpAvailability.getActive_false_text());
                        }
                        Integer _tmp_7;
                        Boolean _tmp_8 = _tmpAvailability.getSelected();
                        if (_tmp_8 == null) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _tmp_8 ? 1 : 0;
                        }
                        if (_tmp_7 == null) {
                            statement.bindNull(38);
                        } else {
                            statement.bindLong(38, _tmp_7.intValue());
                        }
                        Integer _tmp_9;
                        Boolean _tmp_10 = _tmpAvailability.getActive();
                        if (_tmp_10 == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmp_10 ? 1 : 0;
                        }
                        if (_tmp_9 == null) {
                            statement.bindNull(39);
                        } else {
                            statement.bindLong(39, _tmp_9.intValue());
                        }
                        statement.bindLong(40, converters.fromAvailabilityState(_tmpAvailability.getState()));
                        String _tmp_11 = converters.fromLocalDateTime(_tmpAvailability.getDateNextDelivery());
                        if (_tmp_11 == null) {
                            statement.bindNull(41);
                        } else {
                            statement.bindString(41, _tmp_11);
                        }
                    } else {
                        statement.bindNull(34);
                        statement.bindNull(35);
                        statement.bindNull(36);
                        statement.bindNull(37);
                        statement.bindNull(38);
                        statement.bindNull(39);
                        statement.bindNull(40);
                        statement.bindNull(41);
                    }
                    Department _tmpDepartment = _tmpShortProduct.getDepartment();
                    if (_tmpDepartment != null) {
                        statement.bindLong(42, _tmpDepartment.getId());
                        if (_tmpDepartment.getName() == null) {
                            statement.bindNull(43);
                        } else {
                            statement.bindString(43, _tmpDepartment.getName());
                        }
                    } else {
                        statement.bindNull(42);
                        statement.bindNull(43);
                    }
                } else {
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                }
                // The WHERE id comes from the same entity as the SET id, so the row keeps its key
                // and this adapter cannot rename or move a product. For example, updating product
                // p1 in list L1 to quantity 3 changes only the row keyed (p1, L1). If no such row
                // exists, nothing changes and no error is raised.
                if (value.getId() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getId());
                }
                // A null listId binds NULL, and since listId = NULL is never true in SQL, such a
                // product updates no row.
                if (value.getListId() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getListId());
                }
            }
        };
        // The list update sets all ten columns and matches on shoppingListId, which is bound a
        // second time at position 11.
        this.shoppingListUpdateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                // As with products, every column is overwritten, so a ShoppingList passed for
                // update must carry all current values, not just the changed ones.
                return "UPDATE OR ABORT `shoppingListTable` SET `shoppingListId` = ?,`type` = ?,`name` = ?,`creationDateTime` = ?,`lastChangeDateTime` = ?,`totalMembers` = ?,`isDefault` = ?,`lastSyncDateTime` = ?,`needToUpload` = ?,`totalPositionsCount` = ? WHERE `shoppingListId` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                ShoppingList value = (ShoppingList) entity;
                if (value.getShoppingListId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getShoppingListId());
                }
                statement.bindLong(2, converters.fromShoppingListType(value.getType()));
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                String _tmp = converters.fromOffsetDateTime(value.getCreationDateTime());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                String _tmp_1 = converters.fromOffsetDateTime(value.getLastChangeDateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                statement.bindLong(6, value.getTotalMembers());
                final int _tmp_2 = value.isDefault() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                String _tmp_3 = converters.fromOffsetDateTime(value.getLastSyncDateTime());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                final int _tmp_4 = value.getNeedToUpload() ? 1 : 0;
                statement.bindLong(9, _tmp_4);
                statement.bindLong(10, value.getTotalPositionsCount());
                // The WHERE key is the entity's own id, so a list is rewritten in place and cannot
                // be given a new id through this adapter; a null id matches no row.
                if (value.getShoppingListId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getShoppingListId());
                }
            }
        };
        // The remaining adapters and statements are separate classes. Each is built here with the
        // same database and kept for the life of this DAO.
        this.authorizedUserCounterInsertionAdapter = new ShoppingListCounterInsertAdapter(__db);
        this.shoppingListDeleteAdapter = new ShoppingListDeleteAdapter(__db);
        this.shoppingListProductDeleteAdapter = new ShoppingListProductDeleteAdapter(__db);
        // The seven shared statements are created once here. Each method later acquires one for
        // the duration of a call and releases it afterwards.
        this.clearShoppingListStatement = new DeleteShoppingListProductsStatement(__db);
        this.movePendingUpdatesStatement = new MovePendingUpdatesStatement(__db);
        this.moveProductsStatement = new MoveShoppingListProductsStatement(__db);
        this.setDefaultShoppingListStatement = new SetDefaultShoppingListStatement(__db);
        this.deleteAllShoppingListsStatement = new DeleteAllShoppingListsStatement(__db);
        this.updateLastChangedDateTimeStatement = new ResetChangeDateTimeStatement(__db);
        this.clearPendingProductUpdatesStatement = new DeletePendingUpdatesByListStatement(__db);
    }

    /**
     * Adds all products in one transaction. With true, CoroutinesRoom.execute runs the callable on
     * Room's transaction dispatcher, or directly when the caller is already inside a Room
     * transaction, and suspends until it finishes. If any insert throws, setTransactionSuccessful
     * is never reached and endTransaction rolls back the whole batch. An empty list commits
     * without writing anything.
     */
    @Override
    public Object addShoppingListProducts(final List<ShoppingListProduct> products,
                                          Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // endTransaction in the finally block runs on both success and failure. It commits
                // only when setTransactionSuccessful was reached first.
                database.beginTransaction();
                try {
                    // Each product replaces any existing row with the same key, so re-adding a
                    // product already on a list overwrites it rather than failing.
                    shoppingListProductInsertionAdapter.insert(products);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Adds or replaces a single product row in its own transaction, suspending until the write
     * commits.
     */
    @Override
    public Object addShoppingListProduct(final ShoppingListProduct product,
                                         Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    shoppingListProductInsertionAdapter.insert(product);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Queues product updates in one transaction: either all rows are written or, if one insert
     * throws, none are.
     */
    @Override
    public Object addPendingProductUpdates(final List<PendingProductUpdate> updates,
                                           Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    pendingProductUpdateInsertionAdapter.insert(updates);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Stores the counter through its own adapter inside a transaction, suspending until the write
     * commits or rolls back.
     */
    @Override
    public Object insertAuthorizedUserShoppingListCounter(final AuthUserShoppingListCounter counter,
                                                          Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    authorizedUserCounterInsertionAdapter.insert(counter);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts or replaces all lists in one transaction, so a failure on any list also rolls back
     * the lists written before it.
     */
    @Override
    public Object insertShoppingLists(final List<ShoppingList> lists,
                                      Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    shoppingListInsertionAdapter.insert(lists);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the given lists through the delete adapter in one transaction. A failure partway
     * through restores the lists that were already removed.
     */
    @Override
    public Object deleteShoppingLists(final List<ShoppingList> shoppingLists,
                                      Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    shoppingListDeleteAdapter.handleMultiple(shoppingLists);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the given products in one transaction with the same all-or-nothing outcome.
     */
    @Override
    public Object deleteProducts(final List<ShoppingListProduct> products,
                                 Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    shoppingListProductDeleteAdapter.handleMultiple(products);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs the shared clear statement for one list. Arguments are bound before the transaction
     * opens. The statement is released only after the transaction ends, in the same finally block,
     * so it goes back for reuse even when execution throws.
     */
    @Override
    public Object clearShoppingList(final String listId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement; each acquire here is paired
                // with the release in the finally block below.
                final SharedSQLiteStatement _sharedStatement = clearShoppingListStatement;
                final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
                // _argIndex counts SQLite's 1-based parameter positions.
                int _argIndex = 1;
                // A null list id is bound as SQL NULL rather than rejected.
                if (listId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, listId);
                }
                // The transaction begins only after binding, so a failure while binding never
                // leaves a transaction open.
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of affected rows, which this method
                    // discards; the caller only learns whether the statement threw.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    _sharedStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs the shared move statement for queued updates with both list ids inside a transaction,
     * suspending until it commits.
     */
    @Override
    public Object movePendingUpdates(final String oldListId, final String newListId,
                                     Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement _sharedStatement = movePendingUpdatesStatement;
                final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
                int _argIndex = 1;
                // The binding order is newListId at position 1 and oldListId at position 2, the
                // reverse of the parameter order, so it must stay in line with the placeholder
                // order of the statement's own SQL.
                if (newListId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newListId);
                }
                _argIndex = 2;
                if (oldListId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, oldListId);
                }
                database.beginTransaction();
                try {
                    // One statement execution covers every matching row, and the affected-row
                    // count is not returned.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    _sharedStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs the shared product-move statement with both list ids inside a transaction, binding them
     * in the same new-then-old order as movePendingUpdates.
     */
    @Override
    public Object moveProducts(final String oldListId, final String newListId,
                               Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement _sharedStatement = moveProductsStatement;
                final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
                int _argIndex = 1;
                if (newListId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newListId);
                }
                _argIndex = 2;
                if (oldListId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, oldListId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    _sharedStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs the shared statement that takes one list id, inside a transaction.
     * getDefaultShoppingList and its variants take the first row whose isDefault is non-zero, so
     * if several rows carry the flag, only one of them is ever returned.
     */
    @Override
    public Object setDefaultShoppingList(final String shoppingListId,
                                         Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement _sharedStatement = setDefaultShoppingListStatement;
                final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
                int _argIndex = 1;
                if (shoppingListId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, shoppingListId);
                }
                database.beginTransaction();
                try {
                    // The statement runs once per call; whatever rows it touches is defined by its
                    // SQL, and the count is discarded.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    _sharedStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs the argument-free shared statement inside a transaction and discards the affected-row
     * count.
     */
    @Override
    public Object deleteAllShoppingLists(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement _sharedStatement = deleteAllShoppingListsStatement;
                final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    _sharedStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs the other argument-free shared statement inside a transaction. Nothing is bound, so
     * repeated calls execute the same SQL each time.
     */
    @Override
    public Object updateLastChangedDateTime(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement _sharedStatement = updateLastChangedDateTimeStatement;
                final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    _sharedStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Updates each product row matched by (id, listId) in one transaction. Products without a
     * matching row are passed over without error, while an ABORT from a constraint violation
     * throws and rolls back every update in the batch.
     */
    @Override
    public Object updateProducts(final List<ShoppingListProduct> products,
                                 Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple binds and executes the update once per product and returns
                    // the total of affected rows, which is not passed on to the caller.
                    shoppingListProductUpdateAdapter.handleMultiple(products);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates each list row matched by shoppingListId in one transaction, with the same
     * all-or-nothing outcome on failure.
     */
    @Override
    public Object updateShoppingLists(final List<ShoppingList> shoppingLists,
                                      Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The affected-row total is dropped, so a list that did not exist is
                    // indistinguishable from one that was updated.
                    shoppingListUpdateAdapter.handleMultiple(shoppingLists);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Hands the refresh of a list's products to a RefreshProductsBlock and runs it through
     * RoomDatabaseKt.withTransaction. Everything the block writes to the database then commits or
     * rolls back as one unit. Any suspending method of this DAO called from inside the block runs
     * within that open transaction instead of starting an independent one.
     */
    @Override
    public Object refreshProductsInList(final String listId,
                                        final List<ShoppingListProduct> current,
                                        final List<ShoppingListProduct> fresh,
                                        Continuation<? super Unit> $completion) {
        // The block receives this DAO, the list id and both product lists; the current and fresh
        // lists are passed on untouched.
        return RoomDatabaseKt.withTransaction(database, new RefreshProductsBlock(this, listId, current, fresh), $completion);
    }

    /**
     * Runs a ReplaceListBlock for the current and updated lists as one transaction through
     * withTransaction, with the same nesting behaviour as refreshProductsInList.
     */
    @Override
    public Object replaceList(final ShoppingList current, final ShoppingList updated,
                              Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(database, new ReplaceListBlock(this, current, updated), $completion);
    }

    /**
     * Runs the shared statement that clears queued updates for one list id inside a transaction,
     * releasing the statement after the transaction ends.
     */
    @Override
    public Object clearPendingProductUpdates(final String listId,
                                             Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SharedSQLiteStatement _sharedStatement = clearPendingProductUpdatesStatement;
                final SupportSQLiteStatement _stmt = _sharedStatement.acquire();
                int _argIndex = 1;
                // A null list id binds NULL instead of being rejected.
                if (listId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, listId);
                }
                database.beginTransaction();
                try {
                    // The affected-row count is discarded.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    _sharedStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Loads the default list together with its products. The list query and the product query run
     * in one transaction, so the products come from the same state of the database as the list
     * row. Returns null when no row has isDefault set; when several rows do, only the first cursor
     * row is returned, since the query has no ORDER BY.
     */
    @Override
    public Object getDefaultShoppingList(
            Continuation<? super ShoppingListWithProducts> $completion) {
        // A bare isDefault is a truth test: SQLite treats the stored 1 as true and 0 as false, so
        // this selects the flagged lists.
        final String _sql = "SELECT * FROM shoppingListTable where isDefault";
        // The pooled query is released in the inner finally once the cursor is closed, so it is
        // not reused after this call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // true routes the call through Room's transaction dispatcher, matching the
        // beginTransaction inside the callable.
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<ShoppingListWithProducts>() {
            @Override
            public ShoppingListWithProducts call() throws Exception {
                database.beginTransaction();
                try {
                    // true lets DBUtil return an in-memory copy of the result when needed, because
                    // the rows are walked twice: once to collect keys and once to build the
                    // result.
                    final Cursor _cursor = DBUtil.query(database, _statement, true);
                    try {
                        // Columns are looked up by name because SELECT * follows the table's
                        // schema order. getColumnIndexOrThrow throws if a column has been removed
                        // or renamed, instead of reading the wrong one.
                        final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                        final int _cursorIndexOfLastChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDateTime");
                        final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMembers");
                        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                        final int _cursorIndexOfLastSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDateTime");
                        final int _cursorIndexOfNeedToUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needToUpload");
                        final int _cursorIndexOfTotalPositionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPositionsCount");
                        // Maps each list id to the product list that loadProductsForLists fills.
                        // ArrayMap accepts a null key, so a row with a null id still gets an
                        // entry.
                        final ArrayMap<String, ArrayList<ShoppingListProduct>> _collectionProducts =
                                new ArrayMap<String, ArrayList<ShoppingListProduct>>();
                        // The first pass only registers one empty product list per distinct id;
                        // repeated ids share a single entry.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfShoppingListId);
                            ArrayList<ShoppingListProduct> _tmpProductsCollection = _collectionProducts.get(_tmpKey);
                            if (_tmpProductsCollection == null) {
                                _tmpProductsCollection = new ArrayList<ShoppingListProduct>();
                                _collectionProducts.put(_tmpKey, _tmpProductsCollection);
                            }
                        }
                        // Rewinds to before the first row so the cursor can be read again after
                        // the key pass.
                        _cursor.moveToPosition(-1);
                        // Fills every registered list with its products through a second query on
                        // shoppingListProductTable, inside this same transaction.
                        loadProductsForLists(_collectionProducts);
                        final ShoppingListWithProducts _result;
                        // Only the first row becomes the result. For example, if two lists are
                        // flagged as default, products for both are loaded above but only the
                        // first row's list is returned.
                        if (_cursor.moveToFirst()) {
                            final String _tmpShoppingListId = _cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId);
                            // The type column is read with getInt without a null check, then
                            // turned back into ShoppingListInfo.Type by the converter.
                            final ShoppingListInfo.Type _tmpShoppingListInfoType = converters.toShoppingListType(_cursor.getInt(_cursorIndexOfType));
                            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            final OffsetDateTime _tmpCreationDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfCreationDateTime) ? null : _cursor.getString(_cursorIndexOfCreationDateTime));
                            final OffsetDateTime _tmpLastChangeDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastChangeDateTime) ? null : _cursor.getString(_cursorIndexOfLastChangeDateTime));
                            final int _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
                            // Booleans read back as true for any non-zero value.
                            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                            final OffsetDateTime _tmpLastSyncDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastSyncDateTime) ? null : _cursor.getString(_cursorIndexOfLastSyncDateTime));
                            // needToUpload reads back the same way, so a stored 1 becomes true.
                            final boolean _tmpNeedToUpload = _cursor.getInt(_cursorIndexOfNeedToUpload) != 0;
                            final int _tmpTotalPositionsCount = _cursor.getInt(_cursorIndexOfTotalPositionsCount);
                            // The ShoppingList constructor arguments follow the table's column
                            // order, shoppingListId first and totalPositionsCount last.
                            final ShoppingList _tmpShoppingList = new ShoppingList(_tmpShoppingListId,
                                    _tmpShoppingListInfoType,
                                    _tmpName,
                                    _tmpCreationDateTime,
                                    _tmpLastChangeDateTime,
                                    _tmpTotalMembers,
                                    _tmpIsDefault,
                                    _tmpLastSyncDateTime,
                                    _tmpNeedToUpload,
                                    _tmpTotalPositionsCount);
                            // Looks the products up again by the raw id string. If the entry is
                            // missing, an empty list is used, so the result always carries a
                            // non-null product list.
                            final ArrayList<ShoppingListProduct> _tmpProductsCollection_1 = _collectionProducts.get(_cursor.getString(_cursorIndexOfShoppingListId));
                            final ArrayList<ShoppingListProduct> _tmpProducts;
                            if (_tmpProductsCollection_1 != null) {
                                _tmpProducts = _tmpProductsCollection_1;
                            } else {
                                _tmpProducts = new ArrayList<ShoppingListProduct>();
                            }
                            _result = new ShoppingListWithProducts(_tmpShoppingList, _tmpProducts);
                        } else {
                            // null tells the caller that no default list exists.
                            _result = null;
                        }
                        // Marked successful only after the result is fully built, so any exception
                        // above leaves the transaction to roll back in endTransaction.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor and the pooled query are released before the transaction
                        // ends, on every path.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Reads only the default list row, without products. A single query needs no transaction, so
     * false sends it through Room's plain query dispatcher, and the cursor is read once without
     * copying.
     */
    @Override
    public Object getDefaultShoppingListInfo(Continuation<? super ShoppingList> $completion) {
        final String _sql = "SELECT * FROM shoppingListTable WHERE isDefault";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ShoppingList>() {
            @Override
            public ShoppingList call() throws Exception {
                // false means no in-memory copy is requested, because this cursor is walked once.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                    final int _cursorIndexOfLastChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDateTime");
                    final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMembers");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final int _cursorIndexOfLastSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDateTime");
                    final int _cursorIndexOfNeedToUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needToUpload");
                    final int _cursorIndexOfTotalPositionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPositionsCount");
                    final ShoppingList _result;
                    // Same first-row rule as getDefaultShoppingList: null when no list is flagged,
                    // otherwise the first flagged row.
                    if (_cursor.moveToFirst()) {
                        final String _tmpShoppingListId = _cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId);
                        final ShoppingListInfo.Type _tmpShoppingListInfoType = converters.toShoppingListType(_cursor.getInt(_cursorIndexOfType));
                        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        final OffsetDateTime _tmpCreationDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfCreationDateTime) ? null : _cursor.getString(_cursorIndexOfCreationDateTime));
                        final OffsetDateTime _tmpLastChangeDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastChangeDateTime) ? null : _cursor.getString(_cursorIndexOfLastChangeDateTime));
                        final int _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
                        final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                        final OffsetDateTime _tmpLastSyncDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastSyncDateTime) ? null : _cursor.getString(_cursorIndexOfLastSyncDateTime));
                        final boolean _tmpNeedToUpload = _cursor.getInt(_cursorIndexOfNeedToUpload) != 0;
                        final int _tmpTotalPositionsCount = _cursor.getInt(_cursorIndexOfTotalPositionsCount);
                        // Built from the same ten columns as the list-with-products reads, but no
                        // product lookup follows.
                        _result = new ShoppingList(_tmpShoppingListId,
                                _tmpShoppingListInfoType,
                                _tmpName,
                                _tmpCreationDateTime,
                                _tmpLastChangeDateTime,
                                _tmpTotalMembers,
                                _tmpIsDefault,
                                _tmpLastSyncDateTime,
                                _tmpNeedToUpload,
                                _tmpTotalPositionsCount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Loads one list and its products by id, using the same two-query, one-transaction scheme as
     * getDefaultShoppingList.
     */
    @Override
    public Object getShoppingListById(final String shoppingListId,
                                      Continuation<? super ShoppingListWithProducts> $completion) {
        final String _sql = "SELECT * FROM shoppingListTable WHERE shoppingListId = ?";
        // The query is acquired with room for exactly one argument, the id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound when the method is called, before dispatch. A null id binds NULL, and
        // shoppingListId = NULL matches no row, so the result is null.
        if (shoppingListId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shoppingListId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<ShoppingListWithProducts>() {
            @Override
            public ShoppingListWithProducts call() throws Exception {
                database.beginTransaction();
                try {
                    // A copyable cursor is requested because the rows are read in two passes.
                    final Cursor _cursor = DBUtil.query(database, _statement, true);
                    try {
                        final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                        final int _cursorIndexOfLastChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDateTime");
                        final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMembers");
                        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                        final int _cursorIndexOfLastSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDateTime");
                        final int _cursorIndexOfNeedToUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needToUpload");
                        final int _cursorIndexOfTotalPositionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPositionsCount");
                        final ArrayMap<String, ArrayList<ShoppingListProduct>> _collectionProducts =
                                new ArrayMap<String, ArrayList<ShoppingListProduct>>();
                        // Every matching row carries the bound id, so this pass registers at most
                        // one key.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfShoppingListId);
                            ArrayList<ShoppingListProduct> _tmpProductsCollection = _collectionProducts.get(_tmpKey);
                            if (_tmpProductsCollection == null) {
                                _tmpProductsCollection = new ArrayList<ShoppingListProduct>();
                                _collectionProducts.put(_tmpKey, _tmpProductsCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        loadProductsForLists(_collectionProducts);
                        final ShoppingListWithProducts _result;
                        // Only the first matching row is returned; the result is null when the id
                        // is unknown.
                        if (_cursor.moveToFirst()) {
                            final String _tmpShoppingListId = _cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId);
                            final ShoppingListInfo.Type _tmpShoppingListInfoType = converters.toShoppingListType(_cursor.getInt(_cursorIndexOfType));
                            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            final OffsetDateTime _tmpCreationDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfCreationDateTime) ? null : _cursor.getString(_cursorIndexOfCreationDateTime));
                            final OffsetDateTime _tmpLastChangeDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastChangeDateTime) ? null : _cursor.getString(_cursorIndexOfLastChangeDateTime));
                            final int _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
                            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                            final OffsetDateTime _tmpLastSyncDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastSyncDateTime) ? null : _cursor.getString(_cursorIndexOfLastSyncDateTime));
                            final boolean _tmpNeedToUpload = _cursor.getInt(_cursorIndexOfNeedToUpload) != 0;
                            final int _tmpTotalPositionsCount = _cursor.getInt(_cursorIndexOfTotalPositionsCount);
                            final ShoppingList _tmpShoppingList = new ShoppingList(_tmpShoppingListId,
                                    _tmpShoppingListInfoType,
                                    _tmpName,
                                    _tmpCreationDateTime,
                                    _tmpLastChangeDateTime,
                                    _tmpTotalMembers,
                                    _tmpIsDefault,
                                    _tmpLastSyncDateTime,
                                    _tmpNeedToUpload,
                                    _tmpTotalPositionsCount);
                            // The product list is found by the id just read; if the product query
                            // found nothing, the list registered in the key pass is returned
                            // empty.
                            final ArrayList<ShoppingListProduct> _tmpProductsCollection_1 = _collectionProducts.get(_cursor.getString(_cursorIndexOfShoppingListId));
                            final ArrayList<ShoppingListProduct> _tmpProducts;
                            if (_tmpProductsCollection_1 != null) {
                                _tmpProducts = _tmpProductsCollection_1;
                            } else {
                                _tmpProducts = new ArrayList<ShoppingListProduct>();
                            }
                            // Pairs the list row with its products; the product list may be empty
                            // but is never null.
                            _result = new ShoppingListWithProducts(_tmpShoppingList, _tmpProducts);
                        } else {
                            _result = null;
                        }
                        // Committed after the result is built; cursor, query and transaction are
                        // then closed in reverse order of opening.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Reads a single list row by id, without products, inside a transaction; the cursor is not
     * copied because it is read once.
     */
    @Override
    public Object getShoppingListInfo(final String shoppingListId,
                                      Continuation<? super ShoppingList> $completion) {
        final String _sql = "SELECT * FROM shoppingListTable where shoppingListId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL and matches no row, so null is returned.
        if (shoppingListId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shoppingListId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<ShoppingList>() {
            @Override
            public ShoppingList call() throws Exception {
                database.beginTransaction();
                try {
                    // false requests a plain cursor, since there is only one pass.
                    final Cursor _cursor = DBUtil.query(database, _statement, false);
                    try {
                        final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                        final int _cursorIndexOfLastChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDateTime");
                        final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMembers");
                        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                        final int _cursorIndexOfLastSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDateTime");
                        final int _cursorIndexOfNeedToUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needToUpload");
                        final int _cursorIndexOfTotalPositionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPositionsCount");
                        final ShoppingList _result;
                        // First matching row only; null when none matches.
                        if (_cursor.moveToFirst()) {
                            final String _tmpShoppingListId = _cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId);
                            final ShoppingListInfo.Type _tmpShoppingListInfoType = converters.toShoppingListType(_cursor.getInt(_cursorIndexOfType));
                            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            final OffsetDateTime _tmpCreationDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfCreationDateTime) ? null : _cursor.getString(_cursorIndexOfCreationDateTime));
                            final OffsetDateTime _tmpLastChangeDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastChangeDateTime) ? null : _cursor.getString(_cursorIndexOfLastChangeDateTime));
                            final int _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
                            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                            final OffsetDateTime _tmpLastSyncDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastSyncDateTime) ? null : _cursor.getString(_cursorIndexOfLastSyncDateTime));
                            final boolean _tmpNeedToUpload = _cursor.getInt(_cursorIndexOfNeedToUpload) != 0;
                            final int _tmpTotalPositionsCount = _cursor.getInt(_cursorIndexOfTotalPositionsCount);
                            _result = new ShoppingList(_tmpShoppingListId,
                                    _tmpShoppingListInfoType,
                                    _tmpName,
                                    _tmpCreationDateTime,
                                    _tmpLastChangeDateTime,
                                    _tmpTotalMembers,
                                    _tmpIsDefault,
                                    _tmpLastSyncDateTime,
                                    _tmpNeedToUpload,
                                    _tmpTotalPositionsCount);
                        } else {
                            _result = null;
                        }
                        // Marks this single-query transaction successful before returning the row
                        // or null.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns every list without products, the default list first and the rest by most recent
     * change.
     */
    @Override
    public Object getShoppingListsInfo(Continuation<? super List<ShoppingList>> $completion) {
        // Ordering example: with default list D and two other lists where A changed more recently
        // than B, the result is D, A, B. Datetime() parses the stored text, and rows where it
        // yields NULL sort after the others within the same isDefault group, because SQLite treats
        // NULL as the smallest value.
        final String _sql = "SELECT * FROM shoppingListTable ORDER BY isDefault DESC, Datetime(lastChangeDateTime) DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A single read, so there is no transaction and a plain, uncopied cursor is used.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ShoppingList>>() {
            @Override
            public List<ShoppingList> call() throws Exception {
                // The cursor is walked once, from the first row to the last.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                    final int _cursorIndexOfLastChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDateTime");
                    final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMembers");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final int _cursorIndexOfLastSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDateTime");
                    final int _cursorIndexOfNeedToUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needToUpload");
                    final int _cursorIndexOfTotalPositionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPositionsCount");
                    // Sized from getCount so the list holds every row without growing; an empty
                    // table gives an empty list, never null.
                    final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
                    // Builds one ShoppingList per row in cursor order, which is the ORDER BY
                    // above.
                    while (_cursor.moveToNext()) {
                        final String _tmpShoppingListId = _cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId);
                        final ShoppingListInfo.Type _tmpShoppingListInfoType = converters.toShoppingListType(_cursor.getInt(_cursorIndexOfType));
                        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        final OffsetDateTime _tmpCreationDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfCreationDateTime) ? null : _cursor.getString(_cursorIndexOfCreationDateTime));
                        final OffsetDateTime _tmpLastChangeDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastChangeDateTime) ? null : _cursor.getString(_cursorIndexOfLastChangeDateTime));
                        final int _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
                        final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                        final OffsetDateTime _tmpLastSyncDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastSyncDateTime) ? null : _cursor.getString(_cursorIndexOfLastSyncDateTime));
                        final boolean _tmpNeedToUpload = _cursor.getInt(_cursorIndexOfNeedToUpload) != 0;
                        final int _tmpTotalPositionsCount = _cursor.getInt(_cursorIndexOfTotalPositionsCount);
                        // Each item is built with the same column-to-constructor mapping as the
                        // single-list reads.
                        final ShoppingList _item = new ShoppingList(_tmpShoppingListId,
                                _tmpShoppingListInfoType,
                                _tmpName,
                                _tmpCreationDateTime,
                                _tmpLastChangeDateTime,
                                _tmpTotalMembers,
                                _tmpIsDefault,
                                _tmpLastSyncDateTime,
                                _tmpNeedToUpload,
                                _tmpTotalPositionsCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads one product row by its id within one list. The pair (id, listId) identifies the row,
     * the same key the update adapter matches on.
     */
    @Override
    public Object getProductById(final String productId, final String listId,
                                 Continuation<? super ShoppingListProduct> $completion) {
        // The two placeholders take the product id first and the list id second.
        final String _sql = "SELECT * FROM shoppingListProductTable WHERE id = ? AND listId =?";
        // Acquired with room for exactly two arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // productId goes to position 1 and listId to position 2. Either one being null binds NULL,
        // which matches nothing, so the result is null.
        if (productId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productId);
        }
        _argIndex = 2;
        if (listId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ShoppingListProduct>() {
            @Override
            public ShoppingListProduct call() throws Exception {
                // A plain cursor is used because the row is read once.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    // All 43 product columns are looked up by name, in the same layout the
                    // insertion adapter writes.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
                    final int _cursorIndexOfStatusChangedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangedDateTime");
                    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
                    final int _cursorIndexOfShortBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "short_badges");
                    final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                    final int _cursorIndexOfShortEanMain = CursorUtil.getColumnIndexOrThrow(_cursor, "short_eanMain");
                    final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_id");
                    final int _cursorIndexOfShortPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "short_previewImage");
                    final int _cursorIndexOfShortIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "short_isAdult");
                    final int _cursorIndexOfShortPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_promoId");
                    final int _cursorIndexOfShortOfferOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_offerType");
                    final int _cursorIndexOfShortOfferDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_dateEnd");
                    final int _cursorIndexOfShortOfferPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_percent");
                    final int _cursorIndexOfShortOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_description");
                    final int _cursorIndexOfShortOfferBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_badgeText");
                    final int _cursorIndexOfShortPriceTariffingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingPrice");
                    final int _cursorIndexOfShortPriceRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_regularPrice");
                    final int _cursorIndexOfShortPriceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_endDate");
                    final int _cursorIndexOfShortPriceOrderPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderPrice");
                    final int _cursorIndexOfShortPriceSellType = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_sellType");
                    final int _cursorIndexOfShortPriceTariffingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingVolume");
                    final int _cursorIndexOfShortPriceTariffingUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingUom");
                    final int _cursorIndexOfShortPriceOrderMinVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderMinVolume");
                    final int _cursorIndexOfShortPriceOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderStep");
                    final int _cursorIndexOfShortPriceOrderUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderUom");
                    final int _cursorIndexOfShortPricePieceVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceVolume");
                    final int _cursorIndexOfShortPricePieceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceValue");
                    final int _cursorIndexOfShortPricePieceUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceUom");
                    final int _cursorIndexOfShortPriceUnitVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitVolume");
                    final int _cursorIndexOfShortPriceUnitUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitUom");
                    final int _cursorIndexOfShortPriceUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitPrice");
                    final int _cursorIndexOfShortAvStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_storeId");
                    final int _cursorIndexOfShortAvName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_name");
                    final int _cursorIndexOfShortAvActiveTrueText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active_true_text");
                    final int _cursorIndexOfShortAvActiveFalseText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active_false_text");
                    final int _cursorIndexOfShortAvSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_selected");
                    final int _cursorIndexOfShortAvActive = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active");
                    final int _cursorIndexOfShortAvState = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_state");
                    final int _cursorIndexOfShortAvDateNextDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_dateNextDelivery");
                    final int _cursorIndexOfShortDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_dep_id");
                    final int _cursorIndexOfShortDepName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_dep_name");
                    final ShoppingListProduct _result;
                    // First matching row only; null when the pair is unknown.
                    if (_cursor.moveToFirst()) {
                        // The product's own id may be NULL in the table and then reads back as
                        // null.
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        // quantity and isDone are primitives read directly, and isDone is true for
                        // any non-zero value.
                        final double _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                        final boolean _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone) != 0;
                        // The status time is parsed back by toOffsetDateTime; a NULL column is
                        // passed to it as null.
                        final OffsetDateTime _tmpStatusChangedDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfStatusChangedDateTime) ? null : _cursor.getString(_cursorIndexOfStatusChangedDateTime));
                        final String _tmpListId = _cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId);
                        // Badges are rebuilt from their stored text by toBadgesList, and a NULL
                        // column is passed as null.
                        final List<String> _tmpBadges = converters.toBadgesList(_cursor.isNull(_cursorIndexOfShortBadges) ? null : _cursor.getString(_cursorIndexOfShortBadges));
                        final String _tmpName = _cursor.isNull(_cursorIndexOfShortName) ? null : _cursor.getString(_cursorIndexOfShortName);
                        final String _tmpEanMain = _cursor.isNull(_cursorIndexOfShortEanMain) ? null : _cursor.getString(_cursorIndexOfShortEanMain);
                        final String _tmpShortId = _cursor.isNull(_cursorIndexOfShortId) ? null : _cursor.getString(_cursorIndexOfShortId);
                        final String _tmpPreviewImage = _cursor.isNull(_cursorIndexOfShortPreviewImage) ? null : _cursor.getString(_cursorIndexOfShortPreviewImage);
                        // isAdult is rebuilt in three states: NULL gives null, 0 gives false, and
                        // any other value gives true.
                        final Integer _tmp = _cursor.isNull(_cursorIndexOfShortIsAdult) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortIsAdult));
                        final Boolean _tmpIsAdult = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        final String _tmpPromoId = _cursor.isNull(_cursorIndexOfShortPromoId) ? null : _cursor.getString(_cursorIndexOfShortPromoId);
                        final Offer _tmpOffer;
                        // An Offer is created only when at least one of its five columns is
                        // non-NULL; all five NULL means the product was stored without an Offer.
                        if (_cursor.isNull(_cursorIndexOfShortOfferOfferType) && _cursor.isNull(_cursorIndexOfShortOfferDateEnd) && _cursor.isNull(_cursorIndexOfShortOfferPercent) && _cursor.isNull(_cursorIndexOfShortOfferDescription) && _cursor.isNull(_cursorIndexOfShortOfferBadgeText)) {
                            _tmpOffer = null;
                        } else {
                            // offerType is read with getInt without its own null check, then
                            // mapped back by toOfferType. Because the insert binds it whenever an
                            // Offer exists, stored Offers carry a value here.
                            final Offer.Type _tmpType = converters.toOfferType(_cursor.getInt(_cursorIndexOfShortOfferOfferType));
                            final LocalDateTime _tmpDateEnd = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortOfferDateEnd) ? null : _cursor.getString(_cursorIndexOfShortOfferDateEnd));
                            final Integer _tmpPercent = _cursor.isNull(_cursorIndexOfShortOfferPercent) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortOfferPercent));
                            final String _tmpDescription = _cursor.isNull(_cursorIndexOfShortOfferDescription) ? null : _cursor.getString(_cursorIndexOfShortOfferDescription);
                            final String _tmpBadgeText = _cursor.isNull(_cursorIndexOfShortOfferBadgeText) ? null : _cursor.getString(_cursorIndexOfShortOfferBadgeText);
                            // The Offer constructor takes type, end date, percent, description and
                            // badge text, in column order.
                            _tmpOffer = new Offer(_tmpType, _tmpDateEnd, _tmpPercent, _tmpDescription, _tmpBadgeText);
                        }
                        final PriceParams _tmpPriceParams;
                        // PriceParams is null only when all sixteen price columns are NULL. One
                        // non-NULL field, such as a regular price of 99.9, brings back a
                        // PriceParams with the remaining fields null.
                        if (_cursor.isNull(_cursorIndexOfShortPriceTariffingPrice) && _cursor.isNull(_cursorIndexOfShortPriceRegularPrice) && _cursor.isNull(_cursorIndexOfShortPriceEndDate) && _cursor.isNull(_cursorIndexOfShortPriceOrderPrice) && _cursor.isNull(_cursorIndexOfShortPriceSellType) && _cursor.isNull(_cursorIndexOfShortPriceTariffingVolume) && _cursor.isNull(_cursorIndexOfShortPriceTariffingUom) && _cursor.isNull(_cursorIndexOfShortPriceOrderMinVolume) && _cursor.isNull(_cursorIndexOfShortPriceOrderStep) && _cursor.isNull(_cursorIndexOfShortPriceOrderUom) && _cursor.isNull(_cursorIndexOfShortPricePieceVolume) && _cursor.isNull(_cursorIndexOfShortPricePieceValue) && _cursor.isNull(_cursorIndexOfShortPricePieceUom) && _cursor.isNull(_cursorIndexOfShortPriceUnitVolume) && _cursor.isNull(_cursorIndexOfShortPriceUnitUom) && _cursor.isNull(_cursorIndexOfShortPriceUnitPrice)) {
                            _tmpPriceParams = null;
                        } else {
                            // Each nullable number is boxed only when its column is non-NULL, so
                            // missing prices stay null rather than turning into 0.
                            final Double _tmpTariffingPrice = _cursor.isNull(_cursorIndexOfShortPriceTariffingPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceTariffingPrice));
                            final Double _tmpRegularPrice = _cursor.isNull(_cursorIndexOfShortPriceRegularPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceRegularPrice));
                            final LocalDateTime _tmpEndDate = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortPriceEndDate) ? null : _cursor.getString(_cursorIndexOfShortPriceEndDate));
                            final Double _tmpOrderPrice = _cursor.isNull(_cursorIndexOfShortPriceOrderPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderPrice));
                            final String _tmpSellType = _cursor.isNull(_cursorIndexOfShortPriceSellType) ? null : _cursor.getString(_cursorIndexOfShortPriceSellType);
                            final Integer _tmpTariffingVolume = _cursor.isNull(_cursorIndexOfShortPriceTariffingVolume) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortPriceTariffingVolume));
                            final String _tmpTariffingUom = _cursor.isNull(_cursorIndexOfShortPriceTariffingUom) ? null : _cursor.getString(_cursorIndexOfShortPriceTariffingUom);
                            final Double _tmpOrderMinVolume = _cursor.isNull(_cursorIndexOfShortPriceOrderMinVolume) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderMinVolume));
                            final Double _tmpOrderStep = _cursor.isNull(_cursorIndexOfShortPriceOrderStep) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderStep));
                            final String _tmpOrderUom = _cursor.isNull(_cursorIndexOfShortPriceOrderUom) ? null : _cursor.getString(_cursorIndexOfShortPriceOrderUom);
                            final Double _tmpPieceVolume = _cursor.isNull(_cursorIndexOfShortPricePieceVolume) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPricePieceVolume));
                            final Double _tmpPieceValue = _cursor.isNull(_cursorIndexOfShortPricePieceValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPricePieceValue));
                            final String _tmpPieceUom = _cursor.isNull(_cursorIndexOfShortPricePieceUom) ? null : _cursor.getString(_cursorIndexOfShortPricePieceUom);
                            final Integer _tmpUnitVolume = _cursor.isNull(_cursorIndexOfShortPriceUnitVolume) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortPriceUnitVolume));
                            final String _tmpUnitUom = _cursor.isNull(_cursorIndexOfShortPriceUnitUom) ? null : _cursor.getString(_cursorIndexOfShortPriceUnitUom);
                            final Double _tmpUnitPrice = _cursor.isNull(_cursorIndexOfShortPriceUnitPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceUnitPrice));
                            // The PriceParams constructor receives its sixteen values in column
                            // order, from tariffingPrice to unitPrice.
                            _tmpPriceParams = new PriceParams(_tmpTariffingPrice, _tmpRegularPrice, _tmpEndDate, _tmpOrderPrice, _tmpSellType, _tmpTariffingVolume, _tmpTariffingUom, _tmpOrderMinVolume, _tmpOrderStep, _tmpOrderUom, _tmpPieceVolume, _tmpPieceValue, _tmpPieceUom, _tmpUnitVolume, _tmpUnitUom, _tmpUnitPrice);
                        }
                        // Availability has no all-NULL test. It is always built, so a product
                        // stored without availability reads back with an Availability whose
                        // nullable fields are null.
                        final Integer _tmpStoreId = _cursor.isNull(_cursorIndexOfShortAvStoreId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvStoreId));
                        final String _tmpAvName = _cursor.isNull(_cursorIndexOfShortAvName) ? null : _cursor.getString(_cursorIndexOfShortAvName);
                        final String _tmpActiveTrueText = _cursor.isNull(_cursorIndexOfShortAvActiveTrueText) ? null : _cursor.getString(_cursorIndexOfShortAvActiveTrueText);
                        final String _tmpActiveFalseText = _cursor.isNull(_cursorIndexOfShortAvActiveFalseText) ? null : _cursor.getString(_cursorIndexOfShortAvActiveFalseText);
                        // selected and active use the same three-state reading as isAdult.
                        final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfShortAvSelected) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvSelected));
                        final Boolean _tmpSelected = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        final Integer _tmp_2 = _cursor.isNull(_cursorIndexOfShortAvActive) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvActive));
                        final Boolean _tmpActive = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                        // The state column is read with getInt and mapped by toAvailabilityState
                        // without a null check.
                        final Availability.State _tmpState = converters.toAvailabilityState(_cursor.getInt(_cursorIndexOfShortAvState));
                        final LocalDateTime _tmpDateNextDelivery = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortAvDateNextDelivery) ? null : _cursor.getString(_cursorIndexOfShortAvDateNextDelivery));
                        // The Availability constructor takes the store id, name, both texts,
                        // selected, active, state and next delivery date, in column order.
                        final Availability _tmpAvailability = new Availability(_tmpStoreId, _tmpAvName, _tmpActiveTrueText, _tmpActiveFalseText, _tmpSelected, _tmpActive, _tmpState, _tmpDateNextDelivery);
                        final Department _tmpDepartment;
                        // A Department is null only when both its columns are NULL. Otherwise the
                        // id is read with getInt, and the name may still be null.
                        if (_cursor.isNull(_cursorIndexOfShortDepId) && _cursor.isNull(_cursorIndexOfShortDepName)) {
                            _tmpDepartment = null;
                        } else {
                            // The department id is a primitive int, so it is read without boxing.
                            final int _tmpDepId = _cursor.getInt(_cursorIndexOfShortDepId);
                            final String _tmpDepName = _cursor.isNull(_cursorIndexOfShortDepName) ? null : _cursor.getString(_cursorIndexOfShortDepName);
                            _tmpDepartment = new Department(_tmpDepId, _tmpDepName);
                        }
                        // ShortProduct is always built, whatever was stored. A product saved with
                        // a null ShortProduct therefore comes back with a non-null one holding a
                        // null Offer, PriceParams and Department and an Availability built from
                        // NULL columns.
                        final ShortProduct _tmpShortProduct = new ShortProduct(_tmpOffer, _tmpBadges, _tmpPriceParams, _tmpName, _tmpEanMain, _tmpShortId, _tmpAvailability, _tmpPreviewImage, _tmpIsAdult, _tmpDepartment, _tmpPromoId);
                        // The constructor takes id, shortProduct, quantity, isDone,
                        // statusChangedDateTime and listId, in that order, which differs from the
                        // column order.
                        _result = new ShoppingListProduct(_tmpId, _tmpShortProduct, _tmpQuantity, _tmpIsDone, _tmpStatusChangedDateTime, _tmpListId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Counts the products stored under a list id. COUNT(*) yields exactly one non-NULL row, so the
     * result is the count: 0 for a list with no products, and also 0 for a null id, which binds
     * NULL and matches nothing.
     */
    @Override
    public Object countProductsInList(final String listId, Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM shoppingListProductTable WHERE listId = ?";
        // Acquired with one argument slot for the list id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (listId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A single aggregate read, run without a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final Integer _result;
                    // Reads the single aggregate value from column 0; the null branches cover a
                    // missing row or a NULL value.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // The int is boxed into the Integer result.
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Emits the queued updates whose list does not need uploading, oldest first, and re-runs the
     * query whenever either table changes.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<PendingProductUpdate>> getAllPendingUpdatesFlow() {
        // For each queued row, the subquery finds its list's needToUpload. listId resolves to the
        // outer pendingProductUpdatesTable, since shoppingListTable's columns, as written by the
        // insertion adapter, include no listId. NOT 0 is true, NOT 1 is false, and NOT NULL is
        // NULL. Example: updates for L1 (needToUpload 0), L2 (needToUpload 1) and L3 (no list row)
        // yield only L1's rows.
        final String _sql = "\n"
                + "        SELECT * FROM pendingProductUpdatesTable WHERE NOT (\n"
                + "            SELECT needToUpload\n"
                + "            FROM   shoppingListTable\n"
                + "            WHERE  shoppingListId = listId\n"
                + "        ) ORDER BY Datetime(dateTime) ASC\n"
                + "    ";
        // One pooled query object serves every emission of the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow watches both tables, so adding a queued update or changing a list's
        // needToUpload both trigger a new emission. false means each emission runs as a plain read
        // without a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"pendingProductUpdatesTable",
                "shoppingListTable"}, new Callable<List<PendingProductUpdate>>() {
            @Override
            public List<PendingProductUpdate> call() throws Exception {
                // A plain cursor is used because each emission reads its rows once.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
                    // A fresh list is created for each emission, sized to the row count.
                    final List<PendingProductUpdate> _result = new ArrayList<PendingProductUpdate>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpListId = _cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId);
                        // The queue time is read as text and converted back with toOffsetDateTime;
                        // a NULL column gives null.
                        final String _tmp = _cursor.isNull(_cursorIndexOfDateTime) ? null : _cursor.getString(_cursorIndexOfDateTime);
                        final OffsetDateTime _tmpDateTime = converters.toOffsetDateTime(_tmp);
                        final String _tmpProductId = _cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId);
                        // quantity and isBought are read as primitives.
                        final double _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                        final boolean _tmpIsBought = _cursor.getInt(_cursorIndexOfIsBought) != 0;
                        // The flattened columns are first reassembled into a ProductUpdate, which
                        // is then wrapped with its list id and time. The PendingProductUpdate
                        // constructor takes the update first, unlike the column order.
                        final ProductUpdate _tmpProductUpdate = new ProductUpdate(_tmpProductId, _tmpQuantity, _tmpIsBought);
                        _result.add(new PendingProductUpdate(_tmpProductUpdate, _tmpListId, _tmpDateTime));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each emission; the query object is kept for
                    // the next one.
                    _cursor.close();
                }
            }

            // The pooled query is released when this callable is finalized, because the flow
            // reuses it for every emission.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the queued updates of one list, oldest first, as a one-shot read. Unlike the flow,
     * it does not look at needToUpload.
     */
    @Override
    public Object getPendingProductUpdates(final String listId,
                                           Continuation<? super List<PendingProductUpdate>> $completion) {
        // Rows come back in ascending Datetime() of the stored time, so the earliest queued change
        // is first.
        final String _sql = "SELECT * FROM  pendingProductUpdatesTable WHERE listId = ? ORDER BY Datetime(dateTime) ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and the result is then an empty list.
        if (listId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<PendingProductUpdate>>() {
            @Override
            public List<PendingProductUpdate> call() throws Exception {
                // A plain cursor, read once.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
                    // Presized to the row count; an unknown list gives an empty list.
                    final List<PendingProductUpdate> _result = new ArrayList<PendingProductUpdate>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpListId = _cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId);
                        final String _tmp = _cursor.isNull(_cursorIndexOfDateTime) ? null : _cursor.getString(_cursorIndexOfDateTime);
                        final OffsetDateTime _tmpDateTime = converters.toOffsetDateTime(_tmp);
                        final String _tmpProductId = _cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId);
                        final double _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                        final boolean _tmpIsBought = _cursor.getInt(_cursorIndexOfIsBought) != 0;
                        final ProductUpdate _tmpProductUpdate = new ProductUpdate(_tmpProductId, _tmpQuantity, _tmpIsBought);
                        // Each row is rebuilt into a ProductUpdate and wrapped the same way as in
                        // the flow.
                        _result.add(new PendingProductUpdate(_tmpProductUpdate, _tmpListId, _tmpDateTime));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns products across every list, most recently status-changed first, as a one-shot read
     * without a transaction.
     */
    @Override
    public Object getAllShoppingListProducts(Continuation<? super List<ShoppingListProduct>> $completion) {
        // datetime() is the same SQLite function as Datetime(), since function names are
        // case-insensitive. Products whose time parses to NULL come last in this descending order.
        final String _sql = "SELECT * FROM shoppingListProductTable ORDER BY datetime(statusChangedDateTime) DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A single read, so no transaction is used.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ShoppingListProduct>>() {
            @Override
            public List<ShoppingListProduct> call() throws Exception {
                // A plain cursor is enough for one pass.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
                    final int _cursorIndexOfStatusChangedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangedDateTime");
                    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
                    final int _cursorIndexOfShortBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "short_badges");
                    final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                    final int _cursorIndexOfShortEanMain = CursorUtil.getColumnIndexOrThrow(_cursor, "short_eanMain");
                    final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_id");
                    final int _cursorIndexOfShortPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "short_previewImage");
                    final int _cursorIndexOfShortIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "short_isAdult");
                    final int _cursorIndexOfShortPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_promoId");
                    final int _cursorIndexOfShortOfferOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_offerType");
                    final int _cursorIndexOfShortOfferDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_dateEnd");
                    final int _cursorIndexOfShortOfferPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_percent");
                    final int _cursorIndexOfShortOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_description");
                    final int _cursorIndexOfShortOfferBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_badgeText");
                    final int _cursorIndexOfShortPriceTariffingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingPrice");
                    final int _cursorIndexOfShortPriceRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_regularPrice");
                    final int _cursorIndexOfShortPriceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_endDate");
                    final int _cursorIndexOfShortPriceOrderPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderPrice");
                    final int _cursorIndexOfShortPriceSellType = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_sellType");
                    final int _cursorIndexOfShortPriceTariffingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingVolume");
                    final int _cursorIndexOfShortPriceTariffingUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingUom");
                    final int _cursorIndexOfShortPriceOrderMinVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderMinVolume");
                    final int _cursorIndexOfShortPriceOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderStep");
                    final int _cursorIndexOfShortPriceOrderUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderUom");
                    final int _cursorIndexOfShortPricePieceVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceVolume");
                    final int _cursorIndexOfShortPricePieceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceValue");
                    final int _cursorIndexOfShortPricePieceUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceUom");
                    final int _cursorIndexOfShortPriceUnitVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitVolume");
                    final int _cursorIndexOfShortPriceUnitUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitUom");
                    final int _cursorIndexOfShortPriceUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitPrice");
                    final int _cursorIndexOfShortAvStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_storeId");
                    final int _cursorIndexOfShortAvName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_name");
                    final int _cursorIndexOfShortAvActiveTrueText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active_true_text");
                    final int _cursorIndexOfShortAvActiveFalseText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active_false_text");
                    final int _cursorIndexOfShortAvSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_selected");
                    final int _cursorIndexOfShortAvActive = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active");
                    final int _cursorIndexOfShortAvState = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_state");
                    final int _cursorIndexOfShortAvDateNextDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_dateNextDelivery");
                    final int _cursorIndexOfShortDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_dep_id");
                    final int _cursorIndexOfShortDepName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_dep_name");
                    // Each row is rebuilt with the same rules as getProductById: Offer,
                    // PriceParams and Department may be null, while ShortProduct and Availability
                    // are always created.
                    final List<ShoppingListProduct> _result = new ArrayList<ShoppingListProduct>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        final double _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                        final boolean _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone) != 0;
                        final OffsetDateTime _tmpStatusChangedDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfStatusChangedDateTime) ? null : _cursor.getString(_cursorIndexOfStatusChangedDateTime));
                        final String _tmpListId = _cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId);
                        final List<String> _tmpBadges = converters.toBadgesList(_cursor.isNull(_cursorIndexOfShortBadges) ? null : _cursor.getString(_cursorIndexOfShortBadges));
                        final String _tmpName = _cursor.isNull(_cursorIndexOfShortName) ? null : _cursor.getString(_cursorIndexOfShortName);
                        final String _tmpEanMain = _cursor.isNull(_cursorIndexOfShortEanMain) ? null : _cursor.getString(_cursorIndexOfShortEanMain);
                        final String _tmpShortId = _cursor.isNull(_cursorIndexOfShortId) ? null : _cursor.getString(_cursorIndexOfShortId);
                        final String _tmpPreviewImage = _cursor.isNull(_cursorIndexOfShortPreviewImage) ? null : _cursor.getString(_cursorIndexOfShortPreviewImage);
                        final Integer _tmp = _cursor.isNull(_cursorIndexOfShortIsAdult) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortIsAdult));
                        final Boolean _tmpIsAdult = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        final String _tmpPromoId = _cursor.isNull(_cursorIndexOfShortPromoId) ? null : _cursor.getString(_cursorIndexOfShortPromoId);
                        final Offer _tmpOffer;
                        // The Offer is null only when its five columns are all NULL.
                        if (_cursor.isNull(_cursorIndexOfShortOfferOfferType) && _cursor.isNull(_cursorIndexOfShortOfferDateEnd) && _cursor.isNull(_cursorIndexOfShortOfferPercent) && _cursor.isNull(_cursorIndexOfShortOfferDescription) && _cursor.isNull(_cursorIndexOfShortOfferBadgeText)) {
                            _tmpOffer = null;
                        } else {
                            final Offer.Type _tmpType = converters.toOfferType(_cursor.getInt(_cursorIndexOfShortOfferOfferType));
                            final LocalDateTime _tmpDateEnd = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortOfferDateEnd) ? null : _cursor.getString(_cursorIndexOfShortOfferDateEnd));
                            final Integer _tmpPercent = _cursor.isNull(_cursorIndexOfShortOfferPercent) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortOfferPercent));
                            final String _tmpDescription = _cursor.isNull(_cursorIndexOfShortOfferDescription) ? null : _cursor.getString(_cursorIndexOfShortOfferDescription);
                            final String _tmpBadgeText = _cursor.isNull(_cursorIndexOfShortOfferBadgeText) ? null : _cursor.getString(_cursorIndexOfShortOfferBadgeText);
                            _tmpOffer = new Offer(_tmpType, _tmpDateEnd, _tmpPercent, _tmpDescription, _tmpBadgeText);
                        }
                        final PriceParams _tmpPriceParams;
                        if (_cursor.isNull(_cursorIndexOfShortPriceTariffingPrice) && _cursor.isNull(_cursorIndexOfShortPriceRegularPrice) && _cursor.isNull(_cursorIndexOfShortPriceEndDate) && _cursor.isNull(_cursorIndexOfShortPriceOrderPrice) && _cursor.isNull(_cursorIndexOfShortPriceSellType) && _cursor.isNull(_cursorIndexOfShortPriceTariffingVolume) && _cursor.isNull(_cursorIndexOfShortPriceTariffingUom) && _cursor.isNull(_cursorIndexOfShortPriceOrderMinVolume) && _cursor.isNull(_cursorIndexOfShortPriceOrderStep) && _cursor.isNull(_cursorIndexOfShortPriceOrderUom) && _cursor.isNull(_cursorIndexOfShortPricePieceVolume) && _cursor.isNull(_cursorIndexOfShortPricePieceValue) && _cursor.isNull(_cursorIndexOfShortPricePieceUom) && _cursor.isNull(_cursorIndexOfShortPriceUnitVolume) && _cursor.isNull(_cursorIndexOfShortPriceUnitUom) && _cursor.isNull(_cursorIndexOfShortPriceUnitPrice)) {
                            _tmpPriceParams = null;
                        } else {
                            final Double _tmpTariffingPrice = _cursor.isNull(_cursorIndexOfShortPriceTariffingPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceTariffingPrice));
                            final Double _tmpRegularPrice = _cursor.isNull(_cursorIndexOfShortPriceRegularPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceRegularPrice));
                            final LocalDateTime _tmpEndDate = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortPriceEndDate) ? null : _cursor.getString(_cursorIndexOfShortPriceEndDate));
                            final Double _tmpOrderPrice = _cursor.isNull(_cursorIndexOfShortPriceOrderPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderPrice));
                            final String _tmpSellType = _cursor.isNull(_cursorIndexOfShortPriceSellType) ? null : _cursor.getString(_cursorIndexOfShortPriceSellType);
                            final Integer _tmpTariffingVolume = _cursor.isNull(_cursorIndexOfShortPriceTariffingVolume) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortPriceTariffingVolume));
                            final String _tmpTariffingUom = _cursor.isNull(_cursorIndexOfShortPriceTariffingUom) ? null : _cursor.getString(_cursorIndexOfShortPriceTariffingUom);
                            final Double _tmpOrderMinVolume = _cursor.isNull(_cursorIndexOfShortPriceOrderMinVolume) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderMinVolume));
                            final Double _tmpOrderStep = _cursor.isNull(_cursorIndexOfShortPriceOrderStep) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderStep));
                            final String _tmpOrderUom = _cursor.isNull(_cursorIndexOfShortPriceOrderUom) ? null : _cursor.getString(_cursorIndexOfShortPriceOrderUom);
                            final Double _tmpPieceVolume = _cursor.isNull(_cursorIndexOfShortPricePieceVolume) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPricePieceVolume));
                            final Double _tmpPieceValue = _cursor.isNull(_cursorIndexOfShortPricePieceValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPricePieceValue));
                            final String _tmpPieceUom = _cursor.isNull(_cursorIndexOfShortPricePieceUom) ? null : _cursor.getString(_cursorIndexOfShortPricePieceUom);
                            final Integer _tmpUnitVolume = _cursor.isNull(_cursorIndexOfShortPriceUnitVolume) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortPriceUnitVolume));
                            final String _tmpUnitUom = _cursor.isNull(_cursorIndexOfShortPriceUnitUom) ? null : _cursor.getString(_cursorIndexOfShortPriceUnitUom);
                            final Double _tmpUnitPrice = _cursor.isNull(_cursorIndexOfShortPriceUnitPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceUnitPrice));
                            _tmpPriceParams = new PriceParams(_tmpTariffingPrice, _tmpRegularPrice, _tmpEndDate, _tmpOrderPrice, _tmpSellType, _tmpTariffingVolume, _tmpTariffingUom, _tmpOrderMinVolume, _tmpOrderStep, _tmpOrderUom, _tmpPieceVolume, _tmpPieceValue, _tmpPieceUom, _tmpUnitVolume, _tmpUnitUom, _tmpUnitPrice);
                        }
                        final Integer _tmpStoreId = _cursor.isNull(_cursorIndexOfShortAvStoreId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvStoreId));
                        final String _tmpAvName = _cursor.isNull(_cursorIndexOfShortAvName) ? null : _cursor.getString(_cursorIndexOfShortAvName);
                        final String _tmpActiveTrueText = _cursor.isNull(_cursorIndexOfShortAvActiveTrueText) ? null : _cursor.getString(_cursorIndexOfShortAvActiveTrueText);
                        final String _tmpActiveFalseText = _cursor.isNull(_cursorIndexOfShortAvActiveFalseText) ? null : _cursor.getString(_cursorIndexOfShortAvActiveFalseText);
                        final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfShortAvSelected) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvSelected));
                        final Boolean _tmpSelected = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        final Integer _tmp_2 = _cursor.isNull(_cursorIndexOfShortAvActive) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvActive));
                        final Boolean _tmpActive = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                        final Availability.State _tmpState = converters.toAvailabilityState(_cursor.getInt(_cursorIndexOfShortAvState));
                        final LocalDateTime _tmpDateNextDelivery = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortAvDateNextDelivery) ? null : _cursor.getString(_cursorIndexOfShortAvDateNextDelivery));
                        final Availability _tmpAvailability = new Availability(_tmpStoreId, _tmpAvName, _tmpActiveTrueText, _tmpActiveFalseText, _tmpSelected, _tmpActive, _tmpState, _tmpDateNextDelivery);
                        final Department _tmpDepartment;
                        // The Department is null only when both its columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfShortDepId) && _cursor.isNull(_cursorIndexOfShortDepName)) {
                            _tmpDepartment = null;
                        } else {
                            final int _tmpDepId = _cursor.getInt(_cursorIndexOfShortDepId);
                            final String _tmpDepName = _cursor.isNull(_cursorIndexOfShortDepName) ? null : _cursor.getString(_cursorIndexOfShortDepName);
                            _tmpDepartment = new Department(_tmpDepId, _tmpDepName);
                        }
                        final ShortProduct _tmpShortProduct = new ShortProduct(_tmpOffer, _tmpBadges, _tmpPriceParams, _tmpName, _tmpEanMain, _tmpShortId, _tmpAvailability, _tmpPreviewImage, _tmpIsAdult, _tmpDepartment, _tmpPromoId);
                        // The rebuilt product keeps its own listId, so callers can tell which list
                        // each entry of this mixed result belongs to.
                        final ShoppingListProduct _item = new ShoppingListProduct(_tmpId, _tmpShortProduct, _tmpQuantity, _tmpIsDone, _tmpStatusChangedDateTime, _tmpListId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Flow form of getDefaultShoppingList: each emission loads the default list and its products
     * in one transaction, and emits null while no list is flagged.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<ShoppingListWithProducts> getDefaultShoppingListFlow() {
        // Same bare isDefault test as the one-shot read, so stored 1 values match.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM   shoppingListTable\n"
                + "        WHERE  isDefault\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow watches both the product table and the list table, so adding a product or
        // switching the default list both re-run the query. true sends each run through the
        // transaction dispatcher.
        return CoroutinesRoom.createFlow(database, true, new String[]{"shoppingListProductTable",
                "shoppingListTable"}, new Callable<ShoppingListWithProducts>() {
            @Override
            public ShoppingListWithProducts call() throws Exception {
                // Each emission opens its own transaction, so the list row and its products are
                // read from one consistent state.
                database.beginTransaction();
                try {
                    // The cursor may be copied so it can be read in two passes, as in the
                    // suspending variant.
                    final Cursor _cursor = DBUtil.query(database, _statement, true);
                    try {
                        final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingListId");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDateTime");
                        final int _cursorIndexOfLastChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChangeDateTime");
                        final int _cursorIndexOfTotalMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMembers");
                        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                        final int _cursorIndexOfLastSyncDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncDateTime");
                        final int _cursorIndexOfNeedToUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "needToUpload");
                        final int _cursorIndexOfTotalPositionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPositionsCount");
                        final ArrayMap<String, ArrayList<ShoppingListProduct>> _collectionProducts =
                                new ArrayMap<String, ArrayList<ShoppingListProduct>>();
                        // Key pass: one empty product list per distinct flagged id.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfShoppingListId);
                            ArrayList<ShoppingListProduct> _tmpProductsCollection = _collectionProducts.get(_tmpKey);
                            if (_tmpProductsCollection == null) {
                                _tmpProductsCollection = new ArrayList<ShoppingListProduct>();
                                _collectionProducts.put(_tmpKey, _tmpProductsCollection);
                            }
                        }
                        // Rewinds after the key pass; products are loaded before the first row is
                        // read again.
                        _cursor.moveToPosition(-1);
                        loadProductsForLists(_collectionProducts);
                        final ShoppingListWithProducts _result;
                        // Only the first flagged row is emitted.
                        if (_cursor.moveToFirst()) {
                            final String _tmpShoppingListId = _cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId);
                            final ShoppingListInfo.Type _tmpShoppingListInfoType = converters.toShoppingListType(_cursor.getInt(_cursorIndexOfType));
                            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                            final OffsetDateTime _tmpCreationDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfCreationDateTime) ? null : _cursor.getString(_cursorIndexOfCreationDateTime));
                            final OffsetDateTime _tmpLastChangeDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastChangeDateTime) ? null : _cursor.getString(_cursorIndexOfLastChangeDateTime));
                            final int _tmpTotalMembers = _cursor.getInt(_cursorIndexOfTotalMembers);
                            final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                            final OffsetDateTime _tmpLastSyncDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfLastSyncDateTime) ? null : _cursor.getString(_cursorIndexOfLastSyncDateTime));
                            final boolean _tmpNeedToUpload = _cursor.getInt(_cursorIndexOfNeedToUpload) != 0;
                            final int _tmpTotalPositionsCount = _cursor.getInt(_cursorIndexOfTotalPositionsCount);
                            final ShoppingList _tmpShoppingList = new ShoppingList(_tmpShoppingListId,
                                    _tmpShoppingListInfoType,
                                    _tmpName,
                                    _tmpCreationDateTime,
                                    _tmpLastChangeDateTime,
                                    _tmpTotalMembers,
                                    _tmpIsDefault,
                                    _tmpLastSyncDateTime,
                                    _tmpNeedToUpload,
                                    _tmpTotalPositionsCount);
                            // Falls back to an empty list when no entry exists for the id.
                            final ArrayList<ShoppingListProduct> _tmpProductsCollection_1 = _collectionProducts.get(_cursor.getString(_cursorIndexOfShoppingListId));
                            final ArrayList<ShoppingListProduct> _tmpProducts;
                            if (_tmpProductsCollection_1 != null) {
                                _tmpProducts = _tmpProductsCollection_1;
                            } else {
                                _tmpProducts = new ArrayList<ShoppingListProduct>();
                            }
                            // The emitted value pairs the list with its products, which may be
                            // empty.
                            _result = new ShoppingListWithProducts(_tmpShoppingList, _tmpProducts);
                        } else {
                            _result = null;
                        }
                        // Committed only after the result is built. The cursor is closed on every
                        // path, but the pooled query stays for the next emission.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction whether the emission succeeded or threw.
                    database.endTransaction();
                }
            }

            @Override
            public final void finalize() {
                // Released here rather than per emission, because every re-run reuses the same
                // query.
                _statement.release();
            }
        });
    }

    /**
     * LiveData of the default list's products, newest status change first. It holds an empty list
     * while no list is flagged.
     */
    @Override
    public LiveData<List<ShoppingListProduct>> getProductsFromDefaultListLiveData() {
        // The scalar subquery picks the default list's id. With several flagged lists SQLite takes
        // its first row; with none it yields NULL, so listId = NULL matches nothing and the
        // LiveData holds an empty list rather than null.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM   shoppingListProductTable\n"
                + "        WHERE  listId =(SELECT shoppingListId\n"
                + "                           FROM   shoppingListTable\n"
                + "                           WHERE  isDefault)\n"
                + "        ORDER  BY Datetime(statusChangedDateTime) DESC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker recomputes the list when either table changes while the
        // LiveData has active observers; each computation runs without a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"shoppingListProductTable",
                "shoppingListTable"}, new Callable<List<ShoppingListProduct>>() {
            @Override
            public List<ShoppingListProduct> call() throws Exception {
                // A plain cursor is enough for one pass.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
                    final int _cursorIndexOfStatusChangedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangedDateTime");
                    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
                    final int _cursorIndexOfShortBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "short_badges");
                    final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                    final int _cursorIndexOfShortEanMain = CursorUtil.getColumnIndexOrThrow(_cursor, "short_eanMain");
                    final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_id");
                    final int _cursorIndexOfShortPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "short_previewImage");
                    final int _cursorIndexOfShortIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "short_isAdult");
                    final int _cursorIndexOfShortPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_promoId");
                    final int _cursorIndexOfShortOfferOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_offerType");
                    final int _cursorIndexOfShortOfferDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_dateEnd");
                    final int _cursorIndexOfShortOfferPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_percent");
                    final int _cursorIndexOfShortOfferDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_description");
                    final int _cursorIndexOfShortOfferBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_offer_badgeText");
                    final int _cursorIndexOfShortPriceTariffingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingPrice");
                    final int _cursorIndexOfShortPriceRegularPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_regularPrice");
                    final int _cursorIndexOfShortPriceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_endDate");
                    final int _cursorIndexOfShortPriceOrderPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderPrice");
                    final int _cursorIndexOfShortPriceSellType = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_sellType");
                    final int _cursorIndexOfShortPriceTariffingVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingVolume");
                    final int _cursorIndexOfShortPriceTariffingUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_tariffingUom");
                    final int _cursorIndexOfShortPriceOrderMinVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderMinVolume");
                    final int _cursorIndexOfShortPriceOrderStep = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderStep");
                    final int _cursorIndexOfShortPriceOrderUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_orderUom");
                    final int _cursorIndexOfShortPricePieceVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceVolume");
                    final int _cursorIndexOfShortPricePieceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceValue");
                    final int _cursorIndexOfShortPricePieceUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_pieceUom");
                    final int _cursorIndexOfShortPriceUnitVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitVolume");
                    final int _cursorIndexOfShortPriceUnitUom = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitUom");
                    final int _cursorIndexOfShortPriceUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "short_price_unitPrice");
                    final int _cursorIndexOfShortAvStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_storeId");
                    final int _cursorIndexOfShortAvName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_name");
                    final int _cursorIndexOfShortAvActiveTrueText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active_true_text");
                    final int _cursorIndexOfShortAvActiveFalseText = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active_false_text");
                    final int _cursorIndexOfShortAvSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_selected");
                    final int _cursorIndexOfShortAvActive = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_active");
                    final int _cursorIndexOfShortAvState = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_state");
                    final int _cursorIndexOfShortAvDateNextDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "short_av_dateNextDelivery");
                    final int _cursorIndexOfShortDepId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_dep_id");
                    final int _cursorIndexOfShortDepName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_dep_name");
                    // Presized to the row count.
                    final List<ShoppingListProduct> _result = new ArrayList<ShoppingListProduct>(_cursor.getCount());
                    // Each row becomes one product, in the ORDER BY order of the SQL.
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        final double _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                        final boolean _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone) != 0;
                        final OffsetDateTime _tmpStatusChangedDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfStatusChangedDateTime) ? null : _cursor.getString(_cursorIndexOfStatusChangedDateTime));
                        final String _tmpListId = _cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId);
                        final List<String> _tmpBadges = converters.toBadgesList(_cursor.isNull(_cursorIndexOfShortBadges) ? null : _cursor.getString(_cursorIndexOfShortBadges));
                        final String _tmpName = _cursor.isNull(_cursorIndexOfShortName) ? null : _cursor.getString(_cursorIndexOfShortName);
                        final String _tmpEanMain = _cursor.isNull(_cursorIndexOfShortEanMain) ? null : _cursor.getString(_cursorIndexOfShortEanMain);
                        final String _tmpShortId = _cursor.isNull(_cursorIndexOfShortId) ? null : _cursor.getString(_cursorIndexOfShortId);
                        final String _tmpPreviewImage = _cursor.isNull(_cursorIndexOfShortPreviewImage) ? null : _cursor.getString(_cursorIndexOfShortPreviewImage);
                        final Integer _tmp = _cursor.isNull(_cursorIndexOfShortIsAdult) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortIsAdult));
                        final Boolean _tmpIsAdult = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        final String _tmpPromoId = _cursor.isNull(_cursorIndexOfShortPromoId) ? null : _cursor.getString(_cursorIndexOfShortPromoId);
                        final Offer _tmpOffer;
                        // Same all-NULL rule for Offer as in the other product reads.
                        if (_cursor.isNull(_cursorIndexOfShortOfferOfferType) && _cursor.isNull(_cursorIndexOfShortOfferDateEnd) && _cursor.isNull(_cursorIndexOfShortOfferPercent) && _cursor.isNull(_cursorIndexOfShortOfferDescription) && _cursor.isNull(_cursorIndexOfShortOfferBadgeText)) {
                            _tmpOffer = null;
                        } else {
                            final Offer.Type _tmpType = converters.toOfferType(_cursor.getInt(_cursorIndexOfShortOfferOfferType));
                            final LocalDateTime _tmpDateEnd = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortOfferDateEnd) ? null : _cursor.getString(_cursorIndexOfShortOfferDateEnd));
                            final Integer _tmpPercent = _cursor.isNull(_cursorIndexOfShortOfferPercent) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortOfferPercent));
                            final String _tmpDescription = _cursor.isNull(_cursorIndexOfShortOfferDescription) ? null : _cursor.getString(_cursorIndexOfShortOfferDescription);
                            final String _tmpBadgeText = _cursor.isNull(_cursorIndexOfShortOfferBadgeText) ? null : _cursor.getString(_cursorIndexOfShortOfferBadgeText);
                            _tmpOffer = new Offer(_tmpType, _tmpDateEnd, _tmpPercent, _tmpDescription, _tmpBadgeText);
                        }
                        final PriceParams _tmpPriceParams;
                        if (_cursor.isNull(_cursorIndexOfShortPriceTariffingPrice) && _cursor.isNull(_cursorIndexOfShortPriceRegularPrice) && _cursor.isNull(_cursorIndexOfShortPriceEndDate) && _cursor.isNull(_cursorIndexOfShortPriceOrderPrice) && _cursor.isNull(_cursorIndexOfShortPriceSellType) && _cursor.isNull(_cursorIndexOfShortPriceTariffingVolume) && _cursor.isNull(_cursorIndexOfShortPriceTariffingUom) && _cursor.isNull(_cursorIndexOfShortPriceOrderMinVolume) && _cursor.isNull(_cursorIndexOfShortPriceOrderStep) && _cursor.isNull(_cursorIndexOfShortPriceOrderUom) && _cursor.isNull(_cursorIndexOfShortPricePieceVolume) && _cursor.isNull(_cursorIndexOfShortPricePieceValue) && _cursor.isNull(_cursorIndexOfShortPricePieceUom) && _cursor.isNull(_cursorIndexOfShortPriceUnitVolume) && _cursor.isNull(_cursorIndexOfShortPriceUnitUom) && _cursor.isNull(_cursorIndexOfShortPriceUnitPrice)) {
                            _tmpPriceParams = null;
                        } else {
                            final Double _tmpTariffingPrice = _cursor.isNull(_cursorIndexOfShortPriceTariffingPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceTariffingPrice));
                            final Double _tmpRegularPrice = _cursor.isNull(_cursorIndexOfShortPriceRegularPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceRegularPrice));
                            final LocalDateTime _tmpEndDate = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortPriceEndDate) ? null : _cursor.getString(_cursorIndexOfShortPriceEndDate));
                            final Double _tmpOrderPrice = _cursor.isNull(_cursorIndexOfShortPriceOrderPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderPrice));
                            final String _tmpSellType = _cursor.isNull(_cursorIndexOfShortPriceSellType) ? null : _cursor.getString(_cursorIndexOfShortPriceSellType);
                            final Integer _tmpTariffingVolume = _cursor.isNull(_cursorIndexOfShortPriceTariffingVolume) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortPriceTariffingVolume));
                            final String _tmpTariffingUom = _cursor.isNull(_cursorIndexOfShortPriceTariffingUom) ? null : _cursor.getString(_cursorIndexOfShortPriceTariffingUom);
                            final Double _tmpOrderMinVolume = _cursor.isNull(_cursorIndexOfShortPriceOrderMinVolume) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderMinVolume));
                            final Double _tmpOrderStep = _cursor.isNull(_cursorIndexOfShortPriceOrderStep) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderStep));
                            final String _tmpOrderUom = _cursor.isNull(_cursorIndexOfShortPriceOrderUom) ? null : _cursor.getString(_cursorIndexOfShortPriceOrderUom);
                            final Double _tmpPieceVolume = _cursor.isNull(_cursorIndexOfShortPricePieceVolume) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPricePieceVolume));
                            final Double _tmpPieceValue = _cursor.isNull(_cursorIndexOfShortPricePieceValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPricePieceValue));
                            final String _tmpPieceUom = _cursor.isNull(_cursorIndexOfShortPricePieceUom) ? null : _cursor.getString(_cursorIndexOfShortPricePieceUom);
                            final Integer _tmpUnitVolume = _cursor.isNull(_cursorIndexOfShortPriceUnitVolume) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortPriceUnitVolume));
                            final String _tmpUnitUom = _cursor.isNull(_cursorIndexOfShortPriceUnitUom) ? null : _cursor.getString(_cursorIndexOfShortPriceUnitUom);
                            final Double _tmpUnitPrice = _cursor.isNull(_cursorIndexOfShortPriceUnitPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceUnitPrice));
                            _tmpPriceParams = new PriceParams(_tmpTariffingPrice, _tmpRegularPrice, _tmpEndDate, _tmpOrderPrice, _tmpSellType, _tmpTariffingVolume, _tmpTariffingUom, _tmpOrderMinVolume, _tmpOrderStep, _tmpOrderUom, _tmpPieceVolume, _tmpPieceValue, _tmpPieceUom, _tmpUnitVolume, _tmpUnitUom, _tmpUnitPrice);
                        }
                        final Integer _tmpStoreId = _cursor.isNull(_cursorIndexOfShortAvStoreId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvStoreId));
                        final String _tmpAvName = _cursor.isNull(_cursorIndexOfShortAvName) ? null : _cursor.getString(_cursorIndexOfShortAvName);
                        final String _tmpActiveTrueText = _cursor.isNull(_cursorIndexOfShortAvActiveTrueText) ? null : _cursor.getString(_cursorIndexOfShortAvActiveTrueText);
                        final String _tmpActiveFalseText = _cursor.isNull(_cursorIndexOfShortAvActiveFalseText) ? null : _cursor.getString(_cursorIndexOfShortAvActiveFalseText);
                        final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfShortAvSelected) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvSelected));
                        final Boolean _tmpSelected = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        final Integer _tmp_2 = _cursor.isNull(_cursorIndexOfShortAvActive) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvActive));
                        final Boolean _tmpActive = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                        final Availability.State _tmpState = converters.toAvailabilityState(_cursor.getInt(_cursorIndexOfShortAvState));
                        final LocalDateTime _tmpDateNextDelivery = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortAvDateNextDelivery) ? null : _cursor.getString(_cursorIndexOfShortAvDateNextDelivery));
                        final Availability _tmpAvailability = new Availability(_tmpStoreId, _tmpAvName, _tmpActiveTrueText, _tmpActiveFalseText, _tmpSelected, _tmpActive, _tmpState, _tmpDateNextDelivery);
                        final Department _tmpDepartment;
                        // Same both-NULL rule for Department.
                        if (_cursor.isNull(_cursorIndexOfShortDepId) && _cursor.isNull(_cursorIndexOfShortDepName)) {
                            _tmpDepartment = null;
                        } else {
                            final int _tmpDepId = _cursor.getInt(_cursorIndexOfShortDepId);
                            final String _tmpDepName = _cursor.isNull(_cursorIndexOfShortDepName) ? null : _cursor.getString(_cursorIndexOfShortDepName);
                            _tmpDepartment = new Department(_tmpDepId, _tmpDepName);
                        }
                        // ShortProduct is always built here too, even for rows stored without one.
                        final ShortProduct _tmpShortProduct = new ShortProduct(_tmpOffer, _tmpBadges, _tmpPriceParams, _tmpName, _tmpEanMain, _tmpShortId, _tmpAvailability, _tmpPreviewImage, _tmpIsAdult, _tmpDepartment, _tmpPromoId);
                        final ShoppingListProduct _item = new ShoppingListProduct(_tmpId, _tmpShortProduct, _tmpQuantity, _tmpIsDone, _tmpStatusChangedDateTime, _tmpListId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor for this computation; the query is released in finalize.
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * LiveData of the authorized-user counter; it holds null while its table is empty.
     */
    @Override
    public LiveData<AuthUserShoppingListCounter> getAuthorizedUserCacheCounterLiveData() {
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM   authorizedUserShoppingListCounterTable\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only authorizedUserShoppingListCounterTable is watched, so only writes to that table
        // trigger a recompute.
        return database.getInvalidationTracker().createLiveData(new String[]{"authorizedUserShoppingListCounterTable"}, new Callable<AuthUserShoppingListCounter>() {
            @Override
            public AuthUserShoppingListCounter call() throws Exception {
                // A plain cursor; only its first row is looked at.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
                    final AuthUserShoppingListCounter _result;
                    // Only the first row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpKey;
                        // key and counter are primitive ints read directly.
                        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
                        final int _tmpCounter;
                        _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
                        // The counter object is rebuilt from those two ints.
                        _result = new AuthUserShoppingListCounter(_tmpKey, _tmpCounter);
                    } else {
                        // An empty table gives null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // Released on finalize because every recompute reuses the same query.
                _statement.release();
            }
        });
    }

    /**
     * Fills the product lists held as values in _map, keyed by list id, from
     * shoppingListProductTable. It adds to the caller's own ArrayList objects, so callers see the
     * products through the map they passed. It opens no transaction of its own and runs inside the
     * caller's transaction, if any.
     */
    public final void loadProductsForLists(final ArrayMap<String, ArrayList<ShoppingListProduct>> _map) {
        // No keys means no IN list to build, so nothing is queried.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite accepts at most 999 bound parameters, so larger key sets are queried in chunks
        if (_map.size() > 999) {
            // Chunking example: 2500 keys are sent as calls of 999, 999 and 502 keys. Each chunk
            // map shares the caller's ArrayList values, so products loaded for a chunk land in the
            // lists the caller reads.
            ArrayMap<String, ArrayList<ShoppingListProduct>> _tmpInnerMap =
                    new ArrayMap<String, ArrayList<ShoppingListProduct>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // keyAt and valueAt copy entries by index; the value placed in the chunk is the
                // same ArrayList object, not a copy.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is loaded at once through the direct path, and a fresh map then
                // starts the next chunk.
                if (_tmpIndex == 999) {
                    loadProductsForLists(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<ShoppingListProduct>>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the last partial chunk. When the key count is an exact multiple of 999, this
            // is skipped because the loop has already flushed every chunk.
            if (_tmpIndex > 0) {
                loadProductsForLists(_tmpInnerMap);
            }
            // Returns so that the oversized map is not also queried directly.
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // The columns are listed explicitly in a fixed order, which lets the cursor indexes below
        // be constants instead of name lookups.
        _stringBuilder.append("SELECT `id`,`quantity`,`isDone`,`statusChangedDateTime`,`listId`,`short_badges`,`short_name`,`short_eanMain`,`short_id`,`short_previewImage`,`short_isAdult`,`short_promoId`,`short_offer_offerType`,`short_offer_dateEnd`,`short_offer_percent`,`short_offer_description`,`short_offer_badgeText`,`short_price_tariffingPrice`,`short_price_regularPrice`,`short_price_endDate`,`short_price_orderPrice`,`short_price_sellType`,`short_price_tariffingVolume`,`short_price_tariffingUom`,`short_price_orderMinVolume`,`short_price_orderStep`,`short_price_orderUom`,`short_price_pieceVolume`,`short_price_pieceValue`,`short_price_pieceUom`,`short_price_unitVolume`,`short_price_unitUom`,`short_price_unitPrice`,`short_av_storeId`,`short_av_name`,`short_av_active_true_text`,`short_av_active_false_text`,`short_av_selected`,`short_av_active`,`short_av_state`,`short_av_dateNextDelivery`,`short_dep_id`,`short_dep_name` FROM `shoppingListProductTable` WHERE `listId` IN (");
        final int _inputSize = _map.size();
        // Appends one placeholder per key, for example ?,?,? for three ids.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The finished SQL ends with the closing parenthesis of the IN list.
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        // The pooled query is acquired for exactly as many arguments as there are keys.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in map order, and order does not matter for IN. A null key binds NULL,
        // and IN never matches NULL, so a list without an id gets no products.
        for (String _item : _map.keySet()) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // A plain cursor is enough because the rows are read once.
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            // listId is looked up by name to map each row to its list. If the column were missing,
            // the method would return with the lists left empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "listId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // The constant indexes 0 to 42 follow the SELECT column list above, so the two must
            // change together.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfQuantity = 1;
            final int _cursorIndexOfIsDone = 2;
            final int _cursorIndexOfStatusChangedDateTime = 3;
            final int _cursorIndexOfListId = 4;
            final int _cursorIndexOfShortBadges = 5;
            final int _cursorIndexOfShortName = 6;
            final int _cursorIndexOfShortEanMain = 7;
            final int _cursorIndexOfShortId = 8;
            final int _cursorIndexOfShortPreviewImage = 9;
            final int _cursorIndexOfShortIsAdult = 10;
            final int _cursorIndexOfShortPromoId = 11;
            final int _cursorIndexOfShortOfferOfferType = 12;
            final int _cursorIndexOfShortOfferDateEnd = 13;
            final int _cursorIndexOfShortOfferPercent = 14;
            final int _cursorIndexOfShortOfferDescription = 15;
            final int _cursorIndexOfShortOfferBadgeText = 16;
            final int _cursorIndexOfShortPriceTariffingPrice = 17;
            final int _cursorIndexOfShortPriceRegularPrice = 18;
            final int _cursorIndexOfShortPriceEndDate = 19;
            final int _cursorIndexOfShortPriceOrderPrice = 20;
            final int _cursorIndexOfShortPriceSellType = 21;
            final int _cursorIndexOfShortPriceTariffingVolume = 22;
            final int _cursorIndexOfShortPriceTariffingUom = 23;
            final int _cursorIndexOfShortPriceOrderMinVolume = 24;
            final int _cursorIndexOfShortPriceOrderStep = 25;
            final int _cursorIndexOfShortPriceOrderUom = 26;
            final int _cursorIndexOfShortPricePieceVolume = 27;
            final int _cursorIndexOfShortPricePieceValue = 28;
            final int _cursorIndexOfShortPricePieceUom = 29;
            final int _cursorIndexOfShortPriceUnitVolume = 30;
            final int _cursorIndexOfShortPriceUnitUom = 31;
            final int _cursorIndexOfShortPriceUnitPrice = 32;
            final int _cursorIndexOfShortAvStoreId = 33;
            final int _cursorIndexOfShortAvName = 34;
            final int _cursorIndexOfShortAvActiveTrueText = 35;
            final int _cursorIndexOfShortAvActiveFalseText = 36;
            final int _cursorIndexOfShortAvSelected = 37;
            final int _cursorIndexOfShortAvActive = 38;
            final int _cursorIndexOfShortAvState = 39;
            final int _cursorIndexOfShortAvDateNextDelivery = 40;
            final int _cursorIndexOfShortDepId = 41;
            final int _cursorIndexOfShortDepName = 42;
            // Each row is appended to the list of its listId, in cursor order. The query has no
            // ORDER BY, so products are not sorted by time here.
            while (_cursor.moveToNext()) {
                // A row whose listId is not a key in _map is skipped.
                final ArrayList<ShoppingListProduct> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                    // Quantity and done flag are read as primitives, as in the other product
                    // reads.
                    final double _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                    final boolean _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone) != 0;
                    // The status time is parsed back with toOffsetDateTime.
                    final OffsetDateTime _tmpStatusChangedDateTime = converters.toOffsetDateTime(_cursor.isNull(_cursorIndexOfStatusChangedDateTime) ? null : _cursor.getString(_cursorIndexOfStatusChangedDateTime));
                    final String _tmpListId = _cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId);
                    final List<String> _tmpBadges = converters.toBadgesList(_cursor.isNull(_cursorIndexOfShortBadges) ? null : _cursor.getString(_cursorIndexOfShortBadges));
                    final String _tmpName = _cursor.isNull(_cursorIndexOfShortName) ? null : _cursor.getString(_cursorIndexOfShortName);
                    final String _tmpEanMain = _cursor.isNull(_cursorIndexOfShortEanMain) ? null : _cursor.getString(_cursorIndexOfShortEanMain);
                    final String _tmpShortId = _cursor.isNull(_cursorIndexOfShortId) ? null : _cursor.getString(_cursorIndexOfShortId);
                    final String _tmpPreviewImage = _cursor.isNull(_cursorIndexOfShortPreviewImage) ? null : _cursor.getString(_cursorIndexOfShortPreviewImage);
                    final Integer _tmp = _cursor.isNull(_cursorIndexOfShortIsAdult) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortIsAdult));
                    final Boolean _tmpIsAdult = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                    final String _tmpPromoId = _cursor.isNull(_cursorIndexOfShortPromoId) ? null : _cursor.getString(_cursorIndexOfShortPromoId);
                    final Offer _tmpOffer;
                    // The nested objects are rebuilt with the same null rules as the single-row
                    // reads, starting with the all-NULL test for Offer.
                    if (_cursor.isNull(_cursorIndexOfShortOfferOfferType) && _cursor.isNull(_cursorIndexOfShortOfferDateEnd) && _cursor.isNull(_cursorIndexOfShortOfferPercent) && _cursor.isNull(_cursorIndexOfShortOfferDescription) && _cursor.isNull(_cursorIndexOfShortOfferBadgeText)) {
                        _tmpOffer = null;
                    } else {
                        final Offer.Type _tmpType = converters.toOfferType(_cursor.getInt(_cursorIndexOfShortOfferOfferType));
                        final LocalDateTime _tmpDateEnd = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortOfferDateEnd) ? null : _cursor.getString(_cursorIndexOfShortOfferDateEnd));
                        final Integer _tmpPercent = _cursor.isNull(_cursorIndexOfShortOfferPercent) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortOfferPercent));
                        final String _tmpDescription = _cursor.isNull(_cursorIndexOfShortOfferDescription) ? null : _cursor.getString(_cursorIndexOfShortOfferDescription);
                        final String _tmpBadgeText = _cursor.isNull(_cursorIndexOfShortOfferBadgeText) ? null : _cursor.getString(_cursorIndexOfShortOfferBadgeText);
                        _tmpOffer = new Offer(_tmpType, _tmpDateEnd, _tmpPercent, _tmpDescription, _tmpBadgeText);
                    }
                    final PriceParams _tmpPriceParams;
                    // PriceParams is null only when all sixteen price columns are NULL.
                    if (_cursor.isNull(_cursorIndexOfShortPriceTariffingPrice) && _cursor.isNull(_cursorIndexOfShortPriceRegularPrice) && _cursor.isNull(_cursorIndexOfShortPriceEndDate) && _cursor.isNull(_cursorIndexOfShortPriceOrderPrice) && _cursor.isNull(_cursorIndexOfShortPriceSellType) && _cursor.isNull(_cursorIndexOfShortPriceTariffingVolume) && _cursor.isNull(_cursorIndexOfShortPriceTariffingUom) && _cursor.isNull(_cursorIndexOfShortPriceOrderMinVolume) && _cursor.isNull(_cursorIndexOfShortPriceOrderStep) && _cursor.isNull(_cursorIndexOfShortPriceOrderUom) && _cursor.isNull(_cursorIndexOfShortPricePieceVolume) && _cursor.isNull(_cursorIndexOfShortPricePieceValue) && _cursor.isNull(_cursorIndexOfShortPricePieceUom) && _cursor.isNull(_cursorIndexOfShortPriceUnitVolume) && _cursor.isNull(_cursorIndexOfShortPriceUnitUom) && _cursor.isNull(_cursorIndexOfShortPriceUnitPrice)) {
                        _tmpPriceParams = null;
                    } else {
                        final Double _tmpTariffingPrice = _cursor.isNull(_cursorIndexOfShortPriceTariffingPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceTariffingPrice));
                        final Double _tmpRegularPrice = _cursor.isNull(_cursorIndexOfShortPriceRegularPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceRegularPrice));
                        final LocalDateTime _tmpEndDate = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortPriceEndDate) ? null : _cursor.getString(_cursorIndexOfShortPriceEndDate));
                        final Double _tmpOrderPrice = _cursor.isNull(_cursorIndexOfShortPriceOrderPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderPrice));
                        final String _tmpSellType = _cursor.isNull(_cursorIndexOfShortPriceSellType) ? null : _cursor.getString(_cursorIndexOfShortPriceSellType);
                        final Integer _tmpTariffingVolume = _cursor.isNull(_cursorIndexOfShortPriceTariffingVolume) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortPriceTariffingVolume));
                        final String _tmpTariffingUom = _cursor.isNull(_cursorIndexOfShortPriceTariffingUom) ? null : _cursor.getString(_cursorIndexOfShortPriceTariffingUom);
                        final Double _tmpOrderMinVolume = _cursor.isNull(_cursorIndexOfShortPriceOrderMinVolume) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderMinVolume));
                        final Double _tmpOrderStep = _cursor.isNull(_cursorIndexOfShortPriceOrderStep) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceOrderStep));
                        final String _tmpOrderUom = _cursor.isNull(_cursorIndexOfShortPriceOrderUom) ? null : _cursor.getString(_cursorIndexOfShortPriceOrderUom);
                        final Double _tmpPieceVolume = _cursor.isNull(_cursorIndexOfShortPricePieceVolume) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPricePieceVolume));
                        final Double _tmpPieceValue = _cursor.isNull(_cursorIndexOfShortPricePieceValue) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPricePieceValue));
                        final String _tmpPieceUom = _cursor.isNull(_cursorIndexOfShortPricePieceUom) ? null : _cursor.getString(_cursorIndexOfShortPricePieceUom);
                        final Integer _tmpUnitVolume = _cursor.isNull(_cursorIndexOfShortPriceUnitVolume) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortPriceUnitVolume));
                        final String _tmpUnitUom = _cursor.isNull(_cursorIndexOfShortPriceUnitUom) ? null : _cursor.getString(_cursorIndexOfShortPriceUnitUom);
                        final Double _tmpUnitPrice = _cursor.isNull(_cursorIndexOfShortPriceUnitPrice) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfShortPriceUnitPrice));
                        _tmpPriceParams = new PriceParams(_tmpTariffingPrice, _tmpRegularPrice, _tmpEndDate, _tmpOrderPrice, _tmpSellType, _tmpTariffingVolume, _tmpTariffingUom, _tmpOrderMinVolume, _tmpOrderStep, _tmpOrderUom, _tmpPieceVolume, _tmpPieceValue, _tmpPieceUom, _tmpUnitVolume, _tmpUnitUom, _tmpUnitPrice);
                    }
                    // Availability is always built, as in the other product reads.
                    final Integer _tmpStoreId = _cursor.isNull(_cursorIndexOfShortAvStoreId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvStoreId));
                    final String _tmpAvName = _cursor.isNull(_cursorIndexOfShortAvName) ? null : _cursor.getString(_cursorIndexOfShortAvName);
                    final String _tmpActiveTrueText = _cursor.isNull(_cursorIndexOfShortAvActiveTrueText) ? null : _cursor.getString(_cursorIndexOfShortAvActiveTrueText);
                    final String _tmpActiveFalseText = _cursor.isNull(_cursorIndexOfShortAvActiveFalseText) ? null : _cursor.getString(_cursorIndexOfShortAvActiveFalseText);
                    final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfShortAvSelected) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvSelected));
                    final Boolean _tmpSelected = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                    final Integer _tmp_2 = _cursor.isNull(_cursorIndexOfShortAvActive) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShortAvActive));
                    final Boolean _tmpActive = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                    final Availability.State _tmpState = converters.toAvailabilityState(_cursor.getInt(_cursorIndexOfShortAvState));
                    final LocalDateTime _tmpDateNextDelivery = converters.toLocalDateTime(_cursor.isNull(_cursorIndexOfShortAvDateNextDelivery) ? null : _cursor.getString(_cursorIndexOfShortAvDateNextDelivery));
                    final Availability _tmpAvailability = new Availability(_tmpStoreId, _tmpAvName, _tmpActiveTrueText, _tmpActiveFalseText, _tmpSelected, _tmpActive, _tmpState, _tmpDateNextDelivery);
                    final Department _tmpDepartment;
                    // Department is null only when both its columns are NULL.
                    if (_cursor.isNull(_cursorIndexOfShortDepId) && _cursor.isNull(_cursorIndexOfShortDepName)) {
                        _tmpDepartment = null;
                    } else {
                        final int _tmpDepId = _cursor.getInt(_cursorIndexOfShortDepId);
                        final String _tmpDepName = _cursor.isNull(_cursorIndexOfShortDepName) ? null : _cursor.getString(_cursorIndexOfShortDepName);
                        _tmpDepartment = new Department(_tmpDepId, _tmpDepName);
                    }
                    // ShortProduct is always built, whatever was stored.
                    final ShortProduct _tmpShortProduct = new ShortProduct(_tmpOffer, _tmpBadges, _tmpPriceParams, _tmpName, _tmpEanMain, _tmpShortId, _tmpAvailability, _tmpPreviewImage, _tmpIsAdult, _tmpDepartment, _tmpPromoId);
                    final ShoppingListProduct _item_1 = new ShoppingListProduct(_tmpId, _tmpShortProduct, _tmpQuantity, _tmpIsDone, _tmpStatusChangedDateTime, _tmpListId);
                    // Products are appended, not replaced, so calling this twice with the same map
                    // would list each product twice.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return.
            _cursor.close();
        }
    }

    /**
     * Returns an empty list: this DAO declares no type converter classes for Room to supply, and
     * it does its conversions through its own ShoppingListConverters field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
