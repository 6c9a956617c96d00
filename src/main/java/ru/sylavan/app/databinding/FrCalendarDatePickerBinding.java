/*
 * Wraps the calendar date-picker layout so callers reach its views through typed fields. Either
 * inflate method builds the view tree, and bind looks up each required child under the root in a
 * fixed order. Six of those views are only checked, not kept. The included day legend is wrapped
 * in its own WCalendarDayLegendBinding. If any required id is missing, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.kizitonwose.calendar.view.CalendarView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor: ten child views, the LinearLayout root and
 * the nested day-legend binding, all of them non-null when built through bind.
 */
public final class FrCalendarDatePickerBinding implements ViewBinding {
    public final MaterialButton applyButton;
    public final ImageView backButton;
    public final CalendarView calendarView;
    public final TextView clearButton;
    public final WCalendarDayLegendBinding dayLegend;
    public final View divider;
    public final AppCompatEditText endEditText;
    public final TextInputLayout endInputLayout;
    public final LinearLayout root;
    public final View separator;
    public final AppCompatEditText startEditText;
    public final TextInputLayout startInputLayout;

    /**
     * Arguments are positional and several share a type (the two AppCompatEditText fields, the two
     * TextInputLayout fields, the three plain View or TextView ones), so swapping two of them
     * still compiles but wires the wrong widget. Some parameter names differ from their fields:
     * calendarClearBtn goes to clearButton, inputEndEditText to endInputLayout and
     * inputStartEditText to startInputLayout.
     */
    public FrCalendarDatePickerBinding(LinearLayout rootView, MaterialButton applyButton, ImageView backButton, TextView calendarClearBtn, CalendarView calendarView, WCalendarDayLegendBinding dayLegend, View divider, AppCompatEditText endEditText, TextInputLayout inputEndEditText, TextInputLayout inputStartEditText, View separator, AppCompatEditText startEditText) {
        this.root = rootView;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.clearButton = calendarClearBtn;
        this.calendarView = calendarView;
        this.dayLegend = dayLegend;
        this.divider = divider;
        this.endEditText = endEditText;
        this.endInputLayout = inputEndEditText;
        this.startInputLayout = inputStartEditText;
        this.separator = separator;
        this.startEditText = startEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Runs seventeen lookups, each nested inside the success of the one before, so the first
     * missing view ends the chain. appBarLayout, calendarTitleTextView, endPrefix,
     * operationsFilterTopToolbar, periodApplyBtnContainer and startPrefix are only required to
     * exist and are then dropped. rootView must itself be a LinearLayout for the final cast to
     * succeed.
     */
    public static FrCalendarDatePickerBinding bind(View rootView) {
        // The single id variable is overwritten before each lookup, so when a check fails it still
        // holds the id that was just tried, and the throw at the end reports exactly that one.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.applyButton;
            MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (applyButton != null) {
                id = R.id.calendarBackButton;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (backButton != null) {
                    id = R.id.calendarClearBtn;
                    TextView calendarClearBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (calendarClearBtn != null) {
                        id = R.id.calendarTitleTextView;
                        TextView calendarTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (calendarTitleTextView != null) {
                            id = R.id.calendarView;
                            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
                            if (calendarView != null) {
                                id = R.id.dayLegendInclude;
                                View dayLegendInclude = ViewBindings.findChildViewById(rootView, id);
                                if (dayLegendInclude != null) {
                                    // The include is wrapped as soon as it is found, before
                                    // divider and the later views are checked. A failure further
                                    // down therefore comes after this nested bind has already run.
                                    WCalendarDayLegendBinding dayLegend = WCalendarDayLegendBinding.bind(dayLegendInclude);
                                    id = R.id.divider;
                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        id = R.id.endEditText;
                                        AppCompatEditText endEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (endEditText != null) {
                                            id = R.id.endPrefix;
                                            AppCompatTextView endPrefix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (endPrefix != null) {
                                                id = R.id.input_endEditText;
                                                TextInputLayout inputEndEditText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (inputEndEditText != null) {
                                                    id = R.id.input_startEditText;
                                                    TextInputLayout inputStartEditText = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (inputStartEditText != null) {
                                                        id = R.id.operationsFilterTopToolbar;
                                                        ConstraintLayout operationsFilterTopToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (operationsFilterTopToolbar != null) {
                                                            id = R.id.periodApplyBtnContainer;
                                                            CardView periodApplyBtnContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                            if (periodApplyBtnContainer != null) {
                                                                id = R.id.separator;
                                                                View separator = ViewBindings.findChildViewById(rootView, id);
                                                                if (separator != null) {
                                                                    id = R.id.startEditText;
                                                                    AppCompatEditText startEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (startEditText != null) {
                                                                        id = R.id.startPrefix;
                                                                        AppCompatTextView startPrefix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (startPrefix != null) {
                                                                            // The cast is reached only after all seventeen
                                                                            // lookups succeed. A layout whose root is not a
                                                                            // LinearLayout then fails with ClassCastException
                                                                            // rather than the NullPointerException below.
                                                                            return new FrCalendarDatePickerBinding((LinearLayout) rootView, applyButton, backButton, calendarClearBtn, calendarView, dayLegend, divider, endEditText, inputEndEditText, inputStartEditText, separator, startEditText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: appBarLayout through endEditText are found but endPrefix is not. The tenth
        // check fails, id still equals R.id.endPrefix, and the message ends with that id's full
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FrCalendarDatePickerBinding inflate(LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FrCalendarDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params.
        // Attaching is then done by hand, so parent must be non-null whenever attachToParent is
        // true or addView throws.
        View root = inflater.inflate(R.layout.fr_calendar_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing the exception is
        // thrown with root already added to parent.
        return bind(root);
    }
}
