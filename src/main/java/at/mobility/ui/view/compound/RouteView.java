/*
 * Builds a trip-search form with from and to address fields, a sliding address-search overlay,
 * date and time pickers and route-option radios, and reports every user action to a Callback whose
 * owner reads the results back through the public getters. Touching the from or to field opens the
 * overlay with source index 0 or 1. Text typed there is debounced and handed to the callback. The
 * owner returns matches through setSearchResults, and picking one writes it into the matching
 * field, sets that field's type code and slides the overlay away. The searchActive flag, the two
 * type codes and the shared dateTime Calendar are the state these steps read and change.
 */
package at.mobility.ui.view.compound;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import at.mobility.ui.BaseView;
import at.mobility.ui.DrawableLeftRightTouchListener;
import at.mobility.ui.adapter.SearchResultAdapter;
import at.mobility.ui.view.ClearableAutoCompleteTextView;
import at.mobility.ui.view.SlidingFrameLayout;
import at.mobility.util.KeyboardUtil;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ch.swift.lilli.R;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.solovyev.android.views.llm.DividerItemDecoration;
import org.solovyev.android.views.llm.LinearLayoutManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Implements the adapter's callback so address and my-location clicks come back here with the
 * source index that showSearchResults handed to the adapter.
 */
public class RouteView extends BaseView<RouteView.Callback> implements SearchResultAdapter.Callback {
    // Type codes: 2 initially and after clearing, 3 after locating or picking a search result
    private int fromType = 2;
    private int toType = 2;

    @Bind(R.id.trip_search_edittext_search)
    EditText search;
    @Bind(R.id.trip_layout_search)
    ViewGroup containerRoutes;
    @Bind(R.id.trip_container_search_results)
    SlidingFrameLayout containerSearchResults;
    @Bind(R.id.trip_search_results)
    RecyclerView stationsSearchResultList;
    @Bind(R.id.trip_search_start)
    ClearableAutoCompleteTextView tvRouteFrom;
    @Bind(R.id.trip_search_destination)
    ClearableAutoCompleteTextView tvRouteTo;
    @Bind(R.id.trip_radio_time_dep)
    RadioButton rbDepartureTime;
    @Bind(R.id.trip_radio_route_type_fastest)
    RadioButton rbFastestPath;
    @Bind(R.id.trip_date_value)
    TextView tvDate;
    @Bind(R.id.trip_time_value)
    TextView tvTime;

    @BindDrawable(R.drawable.ic_search_back)
    Drawable drawableBack;
    @BindDrawable(R.drawable.ic_search_close)
    Drawable drawableClose;
    @BindDrawable(R.drawable.ic_search_magnifyer)
    Drawable drawableMagnifier;

    private ProgressDialog progressDialog;

    private SearchResultAdapter searchAdapter;

    /**
     * Set true only when the slide-in animation ends and false only when the slide-out ends, so
     * during either animation it still holds its old value; field touches and back presses are
     * gated on it.
     */
    boolean searchActive;

    /**
     * Both patterns use the default locale for names, but the time is always shown as 24-hour
     * HH:mm, even though the time picker follows the device's 24-hour preference.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd. MMM yyyy", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Starts at construction time; getDateTime hands out this same instance, so callers see later
     * picker edits and share one mutable object.
     */
    Calendar dateTime = Calendar.getInstance();

    public RouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dateTime.setTime(new Date(System.currentTimeMillis()));
        inflate(context, R.layout.view_route, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter gets this view as its callback, which routes onAddressClick and
        // onMyLocationClick back here.
        searchAdapter = new SearchResultAdapter(this);
        stationsSearchResultList.setAdapter(searchAdapter);
        stationsSearchResultList.setItemAnimator(new DefaultItemAnimator());
        stationsSearchResultList.setLayoutManager(new LinearLayoutManager(getContext()));
        stationsSearchResultList.addItemDecoration(new DividerItemDecoration(getContext(), null));

        // debounce only passes the latest text after 350 ms without another change, so typing "Wi"
        // then "Wie" inside that window emits only "Wie". There is no observeOn in this chain, so
        // onSearchTextChanged runs on whatever scheduler debounce uses, which is RxJava's
        // computation scheduler by default.
        RxTextView.textChanges(search)
                .debounce(350, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<CharSequence, Observable<CharSequence>>() {
                    @Override
                    public Observable<CharSequence> call(CharSequence charSequence) {
                        // The flatMap works as a filter: empty text yields an empty Observable, so
                        // clearing the box never reaches onSearchTextChanged.
                        if (charSequence.length() >= 1)
                            return Observable.just(charSequence);
                        return Observable.empty();
                    }
                })
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence searchText) {
                        callback.onSearchTextChanged(searchText);
                    }
                });

        // This second subscription is not debounced, so the search box's icons follow every
        // keystroke; it runs on the main thread because it changes views.
        RxTextView.textChanges(search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        updateSearchDrawables();
                    }
                });

        tvRouteFrom.setClearButton(R.drawable.ic_cancel);
        // The clear button drops the field back to type 2 and notifies the callback; the field's
        // text itself is cleared by the widget.
        tvRouteFrom.setClearCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFromType();
            }
        });

        tvRouteTo.setClearButton(R.drawable.ic_cancel);
        tvRouteTo.setClearCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetToType();
            }
        });

        // Index 0 marks the from field as the target for the result picked in the overlay; once
        // the overlay is active, this handler returns false and opens nothing.
        tvRouteFrom.setOnTouchListener(new DrawableLeftRightTouchListener() {
            @Override
            public boolean onOtherTouch(View v) {
                if (!searchActive) {
                    showSearchResults(0);
                    return true;
                }
                return false;
            }

            @Override
            public void onRightDrawableClick(View v) {
                tvRouteFrom.clearText();
            }
        });

        // Same as the from field, but index 1 routes the picked result to the destination field.
        tvRouteTo.setOnTouchListener(new DrawableLeftRightTouchListener() {
            @Override
            public boolean onOtherTouch(View v) {
                if (!searchActive) {
                    showSearchResults(1);
                    return true;
                }
                return false;
            }

            @Override
            public void onRightDrawableClick(View v) {
                tvRouteTo.clearText();
            }
        });


        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Left hit zone: with a 48 px drawable and a left compound padding of 72, an
                // ACTION_UP at x ≤ 120 counts as back and closes the overlay. This check comes
                // first, so where both zones overlap, back wins.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() <= (search.getCompoundDrawables()[0].getBounds().width() + search.getCompoundPaddingLeft())) {
                    resetSearch();
                    return true;
                }
                // Right hit zone: with width 600 and both compound paddings at 72, a lift at x ≥
                // 456 clears the text, even when no close icon is showing.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= (search.getWidth() - search.getCompoundPaddingRight() - search.getCompoundPaddingLeft())) {
                    clearSearchText();
                    return true;
                }
                return false;
            }
        });

        // Fills the date and time labels from the construction-time dateTime before the user picks
        // anything.
        updateDateTimeViews();
    }

    @Override
    public boolean handleBackPress() {
        // Returns false after closing the overlay and true when no search was active; the caller
        // decides what each value means.
        if (searchActive) {
            resetSearch();
            return false;
        }
        return true;
    }

    void clearSearchText() {
        search.setText("");
    }

    void resetSearch() {
        // Clearing first lets the text-change subscription run while searchActive is still true,
        // so the result list is emptied as the overlay leaves.
        clearSearchText();
        hideSearchResults();
    }

    /**
     * Three states: active with text shows back and close icons; active and empty shows only back
     * and clears the adapter's addresses; inactive shows only the magnifier.
     */
    void updateSearchDrawables() {
        if (searchActive) {
            if (search.getText().length() >= 1) {
                search.setCompoundDrawablesWithIntrinsicBounds(drawableBack, null, drawableClose, null);
            } else {
                searchAdapter.setAddresses(null);
                search.setCompoundDrawablesWithIntrinsicBounds(drawableBack, null, null, null);
            }
        } else {
            search.setCompoundDrawablesWithIntrinsicBounds(drawableMagnifier, null, null, null);
        }
    }

    @Override
    public void onAddressClick(int sourceIndex, SearchResultAdapter.Address address) {
        // For example, title "Main St 1" and subtitle "Vienna" give "Main St 1, Vienna". Putting
        // this into the search box also fires the debounced search callback with that string 350
        // ms later.
        String addressString = address.title + ", " + address.subtitle;
        search.setText(addressString);
        // A source index other than 0 or 1 sets nothing and only closes the overlay.
        if (sourceIndex == 0) {
            fromType = 3;
            tvRouteFrom.setText(addressString);
            callback.onFromAddressSelected(address);
        } else if (sourceIndex == 1) {
            toType = 3;
            tvRouteTo.setText(addressString);
            callback.onToAddressSelected(address);
        }
        hideSearchResults();
    }

    /**
     * Sets type 3 but writes no text; showFromLocation and showToLocation later put the
     * my-location label into the field while its type is still 3.
     */
    @Override
    public void onMyLocationClick(int sourceIndex) {
        if (sourceIndex == 0) {
            fromType = 3;
            callback.onFromLocationRequested();
        } else if (sourceIndex == 1) {
            toType = 3;
            callback.onToLocationRequested();
        }
        hideSearchResults();
    }

    void showSearchResults(int sourceIndex) {
        // The source index is set before anything else, so a result clicked during the animation
        // still reaches the right field.
        searchAdapter.setSourceIndex(sourceIndex);
        callback.onSearchResultsShown();
        ObjectAnimator hideRoutesAnimation = ObjectAnimator.ofFloat(containerRoutes, "alpha", 0f).setDuration(300);

        ObjectAnimator showSearchList = ObjectAnimator.ofFloat(containerSearchResults, "yFraction", 1f, 0f).setDuration(400);
        showSearchList.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Visible from the start, so a list that an earlier close set to GONE slides in.
                containerSearchResults.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                searchActive = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet set = new AnimatorSet();
        // Played together: the route form fades to alpha 0 over 300 ms while the list slides from
        // yFraction 1 to 0 over 400 ms; searchActive turns true only after the longer 400 ms
        // slide.
        set.playTogether(hideRoutesAnimation, showSearchList);
        set.start();
    }

    void hideSearchResults() {
        // The callback is told at once, before the 600 ms the two sequential animations take to
        // finish.
        callback.onSearchResultsHidden();
        ObjectAnimator hideSearchList = ObjectAnimator.ofFloat(containerSearchResults, "yFraction", 0f, 1f).setDuration(300);
        hideSearchList.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                KeyboardUtil.hideKeyboard(getContext(), getWindowToken());
                search.clearFocus();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                searchActive = false;
                containerSearchResults.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        ObjectAnimator showRoutesAnimation = ObjectAnimator.ofFloat(containerRoutes, "alpha", 1f).setDuration(300);

        AnimatorSet set = new AnimatorSet();
        // Played in sequence: the list slides out over 300 ms, then the route form fades back to
        // alpha 1 over 300 ms; the keyboard is hidden as the first step starts.
        set.playSequentially(hideSearchList, showRoutesAnimation);

        set.start();
    }

    @OnClick(R.id.trip_date_layout)
    void onDateClick() {
        // The picker starts from dateTime, and both sides use Calendar's 0-based month, so no
        // offset is needed; the hour and minute are left unchanged.
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateTime.set(Calendar.YEAR, year);
                dateTime.set(Calendar.MONTH, monthOfYear);
                dateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateTimeViews();
            }
        }, dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.trip_time_layout)
    void onTimeClick() {
        // Only hour and minute are set, so the seconds and milliseconds from construction time
        // remain in dateTime.
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                dateTime.set(Calendar.HOUR_OF_DAY, hour);
                dateTime.set(Calendar.MINUTE, minute);
                updateDateTimeViews();
            }
        }, dateTime.get(Calendar.HOUR_OF_DAY), dateTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(getContext())).show();
    }

    /**
     * The type is stored exactly as given, without any range check, and overrides whatever code
     * the field had.
     */
    public void setFromAddress(String from, int type) {
        tvRouteFrom.setText(from);
        fromType = type;
    }

    public void setToAddress(String to, int type) {
        tvRouteTo.setText(to);
        toType = type;
    }

    void updateDateTimeViews() {
        tvDate.setText(dateFormat.format(dateTime.getTime()));
        tvTime.setText(timeFormat.format(dateTime.getTime()));
    }

    @OnClick(R.id.trip_btn_find)
    void onSearchClick() {
        // The from field is checked first, so with both fields empty only the "from" message
        // appears. The route itself is read later by the callback's owner through the getters.
        if (tvRouteFrom.getText().toString().length() <= 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.route_from_address_not_set), Toast.LENGTH_LONG).show();
            return;
        }
        if (tvRouteTo.getText().toString().length() <= 0) {
            Toast.makeText(getContext(), getContext().getString(R.string.route_to_address_not_set), Toast.LENGTH_LONG).show();
            return;
        }
        callback.onSearchRequested();
    }

    @OnClick(R.id.trip_btn_check_destination)
    void onSwitchClick() {
        // Types are swapped first, and both texts are read before either field is written, so
        // neither value is lost. Each setText fires onToChange and then onFromChange, so
        // onToTextChanged and onFromTextChanged reach the callback before onSwitchRequested.
        int type = fromType;
        fromType = toType;
        toType = type;

        String from = getFrom();
        String to = getTo();
        tvRouteTo.setText(from);
        tvRouteFrom.setText(to);

        callback.onSwitchRequested();
    }

    @OnClick(R.id.trip_btn_check_start)
    void onLocateClick() {
        // The type is set before the callback, so an owner that reads getFromType or calls
        // showFromLocation from inside the callback already sees type 3.
        fromType = 3;
        callback.onFromLocateRequested();
    }

    @OnTextChanged(R.id.trip_search_start)
    void onFromChange(CharSequence text) {
        // Fires for programmatic setText calls as well as for typing, for example from swapping or
        // picking an address.
        Timber.d("Change text from: " + text);
        callback.onFromTextChanged();
    }

    @OnTextChanged(R.id.trip_search_destination)
    void onToChange(CharSequence text) {
        Timber.d("Change text to: " + text);
        callback.onToTextChanged();
    }

    void resetFromType() {
        // The type is reset before notifying, so the callback already reads type 2.
        fromType = 2;
        callback.onFromTypeReset();
    }

    void resetToType() {
        toType = 2;
        callback.onToTypeReset();
    }

    public void showLoadingDialog() {
        // Each call creates a new dialog and keeps only the latest in the field. It cannot be
        // cancelled by the user, so only hideLoadingDialog dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(R.string.dialog_loading_title);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideLoadingDialog() {
        // The null check covers a hide that comes before any show.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public String getFrom() {
        return tvRouteFrom.getText().toString();
    }

    public int getFromType() {
        return fromType;
    }

    public String getTo() {
        return tvRouteTo.getText().toString();
    }

    public int getToType() {
        return toType;
    }

    public Calendar getDateTime() {
        return dateTime;
    }

    public boolean isDepartureTimeChecked() {
        return rbDepartureTime.isChecked();
    }

    public boolean isFastestPathChecked() {
        return rbFastestPath.isChecked();
    }

    public boolean isSearchAllowed() {
        // Returns true unconditionally; the empty-field checks live in onSearchClick.
        return true;
    }

    public void showFromLocation() {
        // Replaces the text only while the type is 3, which onLocateClick, onMyLocationClick and
        // onAddressClick all set, so a picked address also gets overwritten if this is called.
        if (fromType == 3) {
            tvRouteFrom.setText(getContext().getString(R.string.route_my_location));
        }
    }

    public void showToLocation() {
        if (toType == 3) {
            tvRouteTo.setText(getContext().getString(R.string.route_my_location));
        }
    }

    public void setSearchResults(List<SearchResultAdapter.Address> results) {
        searchAdapter.setAddresses(results);
    }

    /**
     * Implemented by the view's owner; every user action in this view is reported through exactly
     * one of these methods.
     */
    public interface Callback {
        void onFromLocateRequested();

        void onFromAddressSelected(SearchResultAdapter.Address address);

        void onToAddressSelected(SearchResultAdapter.Address address);

        void onFromLocationRequested();

        void onToLocationRequested();

        void onSearchResultsHidden();

        void onSearchResultsShown();

        /**
         * Receives only non-empty, debounced text, off the main thread unless the Rx chain
         * changes.
         */
        void onSearchTextChanged(CharSequence text);

        void onSwitchRequested();

        void onFromTextChanged();

        void onToTextChanged();

        void onFromTypeReset();

        void onToTypeReset();

        void onSearchRequested();
    }
}
