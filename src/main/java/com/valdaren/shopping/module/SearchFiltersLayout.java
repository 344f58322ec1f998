/*
 * A slide-in filter panel that gathers search criteria into one shared FilterByActionsRequest and
 * passes it to an ActionListener. The criteria are location city code, certificate types, a
 * recommended flag, category ids and a price range. After inflation it wires the click handlers,
 * loads categories in the background to build the category rows, and starts a location lookup when
 * no city code is held. The host's setters can fix certType, kol or category ids and hide those
 * sections; the settled flags then keep resetQuery and inflateQuery away from those fields.
 * Confirm reads the views' selection states into the request, reset clears them, and both then
 * hand the same object to onResult. A touch-down reaching the layout or the back key asks the
 * listener to dismiss.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdaren.database.entity.CategoryInfo;
import com.valdaren.module_core.common.extensions.ContextExtensionsKt;
import com.valdaren.shopping.R;
import com.valdaren.shopping.api.FilterByActionsRequest;
import com.valdaren.shopping.api.module.CategoryGroupApiCall;
import com.valdaren.shopping.category.CategoryGroup;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import ydk.location.LocationHelper;

public class SearchFiltersLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Layout resource the host inflates to obtain this panel.
     */
    public static int getRes() {
        return R.layout.filter_actions_layout;
    }
    /**
     * onResult receives the shared request after reset or confirm; onDismiss fires on a touch-down
     * on this layout or on the back key.
     */
    public interface ActionListener {
        void onResult(FilterByActionsRequest queryActions);
        void onDismiss();
    }

    /**
     * Created with all six fields null, so every filter starts unset. This one instance is changed
     * in place and passed to onResult each time, not a fresh object per call.
     */
    private FilterByActionsRequest queryActions = new FilterByActionsRequest(null, null, null, null, null, null);
    /**
     * While a settled flag is true, resetQuery and inflateQuery never touch the matching query
     * field. The setters below settle a field when they fix its value.
     */
    private boolean isCertTypeSettled = false;
    private boolean isRecommendSettled = false;
    private boolean isCategoryIdSettled = false;
    /**
     * Null before any lookup and after a failed one, "" when the lookup returned no adCode,
     * otherwise the adCode. The location chip can be selected only while this is non-empty.
     */
    private String locationCityCode;
    /**
     * Only the setter's switch reads this value.
     */
    private Integer listType;
    private ActionListener actionListener;
    public SearchFiltersLayout(@NonNull Context context) {
        super(context);
    }

    public SearchFiltersLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFiltersLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setCategoryId(Long categoryId) {
        // Defaults to also writing the id into the request.
        setCategoryId(categoryId, false);
    }
    public void setCategoryId(Long categoryId, boolean withoutQuery) {
        // A null id is ignored entirely: no flag, no query change, no hidden section.
        if (categoryId == null) return;
        isCategoryIdSettled = true;
        // With withoutQuery true the field is still settled and the section hidden, but the
        // request keeps whatever category ids it already had. Reset and confirm will then never
        // overwrite that value.
        if (!withoutQuery) {
            queryActions.setProductCategoryId(Arrays.asList(categoryId));
        }
        // Relies on the inflated children being present, since the section is located through
        // findViewById.
        findViewById(R.id.cats_container).setVisibility(GONE);
    }

    public void setPreType(Integer type) {
        if (type == null) return;
        isCertTypeSettled = true;
        // The cert type is fixed to a one-element list, for example [2], and its chooser is
        // hidden.
        queryActions.setCertType(Arrays.asList(type));
        findViewById(R.id.types_container).setVisibility(GONE);
    }

    public void setListType(Integer type) {
        if (type == null) return;
        this.listType = type;
        // Type 0 settles categories without writing an id. Type 1 fixes kol to 1 and hides the
        // recommend chip. Any other value is only stored.
        switch (this.listType) {
            case 0:
                isCategoryIdSettled = true;
                findViewById(R.id.cats_container).setVisibility(GONE);
                break;
            case 1:
                isRecommendSettled = true;
                queryActions.setKol(1);
                findViewById(R.id.recommends_container).setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Listeners are set up before categories load, so rows added later sit in an already wired
        // panel.
        initV();
        initActions();
        initCats();
        // Starts a lookup only when no city code has been obtained yet.
        if (TextUtils.isEmpty(locationCityCode)) startLocation();
    }

    /**
     * A successful load builds the rows through prepareCats; a failed one is only printed, leaving
     * the category section empty.
     */
    private Disposable initCats() {
        return new CategoryGroupApiCall().loadCategorys().subscribe(new Consumer<List<CategoryInfo>>() {
            @Override
            public void accept(List<CategoryInfo> categoryInfoList) throws Exception {
                prepareCats(categoryInfoList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    private void prepareCats(List<CategoryInfo> categoryInfoList) {
        List<CategoryGroup> categoryGroups = new ArrayList<>();
        // A synthetic CategoryInfo carrying a fixed label serves as the header of the single
        // group.
        CategoryInfo info = new CategoryInfo();
        info.setCategoryName("分类");
        CategoryGroup topGroup = new CategoryGroup(info);
        // only top-level categories (parent kid 0) are shown
        for (CategoryInfo categoryInfo : categoryInfoList) {
            // Null parents are skipped. For example, parents 0, 0, 5 and null add two
            // sub-categories.
            if (categoryInfo.getParentKid() != null && categoryInfo.getParentKid() == 0) {
                topGroup.addSubCat(categoryInfo);
            }
        }
        categoryGroups.add(topGroup);
        LinearLayout container = findViewById(R.id.cats_container);
        // Only one group exists, so exactly one expandable row is inflated and added. Its header
        // is bound after the row joins the container.
        for (CategoryGroup categoryGroup : categoryGroups) {
            CategoryExpendableItemLayout itemLayout = (CategoryExpendableItemLayout) LayoutInflater.from(getContext()).inflate(CategoryExpendableItemLayout.getResId(), null);
            container.addView(itemLayout);
            itemLayout.bindHeader(categoryGroup);
        }
    }

    private void initActions() {
        findViewById(R.id.quality_type1).setOnClickListener(this);
        findViewById(R.id.quality_type2).setOnClickListener(this);
        findViewById(R.id.quality_type3).setOnClickListener(this);
        findViewById(R.id.quality_type4).setOnClickListener(this);
        findViewById(R.id.recommends).setOnClickListener(this);
        findViewById(R.id.location_start).setOnClickListener(this);
        findViewById(R.id.location_name).setOnClickListener(this);
        findViewById(R.id.reset).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        // Tapping the panel background only hides the keyboard.
        findViewById(R.id.actions_container_view).setOnClickListener(this);
    }

    private void close(View target) {
        // Hides the soft keyboard through the clicked view's window token; any exception is
        // printed and swallowed.
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager)target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(target.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        if (v.getId() == R.id.actions_container_view) {
            ContextExtensionsKt.hideSoftInput(this);
        } else if (v.getId() == R.id.reset) {
            close(v);
            resetQuery();
            // Reset reports the cleared request straight away.
            actionListener.onResult(queryActions);
        } else if (v.getId() == R.id.confirm) {
            close(v);
            // inflateQuery can stop early at the price check after a toast. onResult still follows
            // with the fields filled up to that point and both prices left null.
            inflateQuery();
            actionListener.onResult(queryActions);
        } else if (v.getId() == R.id.location_start) {
            startLocation();
        } else if (v.getId() == R.id.quality_type1||
                v.getId() == R.id.quality_type2||
                v.getId() == R.id.quality_type3||
                v.getId() == R.id.quality_type4
        ) {
            // Certificate chips only toggle their selected state; inflateQuery reads it on
            // confirm.
            v.setSelected(!v.isSelected());
        }
        else if (v.getId() == R.id.recommends) {
            v.setSelected(!v.isSelected());
        }
        else if (v.getId() == R.id.location_name) {
            // Without a city code the location chip is forced unselected.
            if (TextUtils.isEmpty(locationCityCode)) {
                v.setSelected(false);
            } else {
                v.setSelected(!v.isSelected());
                // The address text and the marker icon mirror the chip's selected state.
                findViewById(R.id.location_addr).setSelected(v.isSelected());
                ImageView mark = findViewById(R.id.location_mark);
                if (v.isSelected()) {
                    mark.setImageResource(R.drawable.location_marker_light);
                } else {
                    mark.setImageResource(R.drawable.location_marker);
                }
            }
        }
    }

    private void startLocation() {
        // Shows the spinner and clears the address before the asynchronous lookup.
        findViewById(R.id.progress_loading).setVisibility(VISIBLE);
        ((TextView)findViewById(R.id.location_addr)).setText("");
        LocationHelper.getInstance().startLocation(getContext(), new LocationHelper.LocationCallback() {
            @Override
            public void onResult(double longitude, double latitude, String address, final String city, String province, String district, String streetName, String place, final String adCode) {
                // post runs the view updates on the layout's UI thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.progress_loading).setVisibility(GONE);
                        ((TextView)findViewById(R.id.location_addr)).setText(city);
                        // A missing adCode becomes "", which still counts as empty and keeps the
                        // location chip unselectable.
                        if (adCode != null) {
                            locationCityCode = adCode;
                        } else {
                            locationCityCode = "";
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception msg) {
                msg.printStackTrace();
                post(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.progress_loading).setVisibility(GONE);
                        ((TextView)findViewById(R.id.location_addr)).setText("");
                        // A failure clears the code to null and shows the exception message in a
                        // toast.
                        locationCityCode = null;
                        Toast.makeText(getContext(), msg.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void resetQuery() {
        // City and prices have no settled flag, so they are always cleared.
        queryActions.setCityCode(null);
        if (!isCertTypeSettled) queryActions.setCertType(null);
        if (!isRecommendSettled) queryActions.setKol(null);
        queryActions.setPriceLimitEnd(null);
        queryActions.setPriceLimitStart(null);
        if (!isCategoryIdSettled) {
            queryActions.setProductCategoryId(null);
            // When the section is visible, each category row's selection is cleared as well.
            if (findViewById(R.id.cats_container).getVisibility() != GONE) {
                LinearLayout categoriesLayout = findViewById(R.id.cats_container);
                int length = categoriesLayout.getChildCount();
                for (int i=0; i<length; i++) {
                    ((CategoryExpendableItemLayout)categoriesLayout.getChildAt(i)).resetSelection();
                }
                queryActions.setProductCategoryId(null);
            }
        }

        // Chips are deselected whatever the settled flags say; settled sections are already
        // hidden.
        findViewById(R.id.quality_type1).setSelected(false);
        findViewById(R.id.quality_type2).setSelected(false);
        findViewById(R.id.quality_type3).setSelected(false);
        findViewById(R.id.quality_type4).setSelected(false);
        findViewById(R.id.recommends).setSelected(false);
        findViewById(R.id.location_name).setSelected(false);
        findViewById(R.id.location_addr).setSelected(false);
        // Emptying both price fields means the next confirm sends no price bounds.
        final EditText start = findViewById(R.id.price_start);
        final EditText end = findViewById(R.id.price_end);
        start.setText("");
        end.setText("");
    }

    /**
     * Comma-separated accumulator of certificate codes, rebuilt on every inflateQuery.
     */
    private String types = "";
    private void addCertType(Integer type) {
        // For example, adding 1 and then 0 gives "1,0".
        if ("".equals(types)) types += type;
        else types += "," + type;
    }

    /**
     * Matches only text made entirely of non-digits, such as "abc", but not "1a" or "12".
     */
    private final Pattern noneDigitalPattern = Pattern.compile("[\\D]+");
    private void inflateQuery() {
        queryActions.setCityCode(null);
        // The city code is sent only while the location chip is selected; otherwise it stays null.
        if (findViewById(R.id.location_name).isSelected()) queryActions.setCityCode(locationCityCode);
        if (!isCertTypeSettled) {
            queryActions.setCertType(null);
            types = "";
            // Chip-to-code mapping: type1 gives 1, type2 gives 2, type3 gives 0 and type4 gives 3.
            if (findViewById(R.id.quality_type1).isSelected()) addCertType(1);
            if (findViewById(R.id.quality_type2).isSelected()) addCertType(2);
            if (findViewById(R.id.quality_type3).isSelected()) addCertType(0);
            if (findViewById(R.id.quality_type4).isSelected()) addCertType(3);

            // With type1 and type3 selected, types is "1,0", which yields [1, 0]. With only type3
            // it is "0", which yields [0]. With none selected the field stays null.
            if (types.contains(",")) {
                String [] typeArr = types.split(",");
                List<Integer> typeList = new ArrayList<>();
                for (String t: typeArr) typeList.add(Integer.valueOf(t));
                queryActions.setCertType(typeList);
            }
            else {
                if (!"".equals(types)) queryActions.setCertType(Arrays.asList(Integer.valueOf(types)));
            }
        }
        if (!isRecommendSettled) {
            queryActions.setKol(null);
            // kol is 1 when the recommend chip is selected and null otherwise.
            if (findViewById(R.id.recommends).isSelected()) queryActions.setKol(1);
        }
        if (!isCategoryIdSettled) {
            queryActions.setProductCategoryId(null);
            // A visible section always sets a list, empty when nothing is picked, gathered from
            // each row's loadSelection.
            if (findViewById(R.id.cats_container).getVisibility() != GONE) {
                LinearLayout categoriesLayout = findViewById(R.id.cats_container);
                int length = categoriesLayout.getChildCount();
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    ids.addAll(((CategoryExpendableItemLayout) categoriesLayout.getChildAt(i)).loadSelection());
                }
                queryActions.setProductCategoryId(ids);
            }
        }
        // Both bounds are cleared first, so an early return leaves no price filter.
        queryActions.setPriceLimitStart(null);
        queryActions.setPriceLimitEnd(null);
        final EditText start = findViewById(R.id.price_start);
        final EditText end = findViewById(R.id.price_end);
        String s = start.getText().toString().trim();
        String e = end.getText().toString().trim();
        // The order check runs only when both prices are filled. Input that is wholly non-numeric
        // gets a toast and ends the method.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(e)) {
            if (noneDigitalPattern.matcher(s).matches() || noneDigitalPattern.matcher(e).matches()) {
                Toast.makeText(getContext(), "请输入整数", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // prices are compared in cents; swap when start is above end
                int startCents = (int)(Float.parseFloat(s) * 100);
                int endCents = (int)(Float.parseFloat(e)*100);
                if (startCents > endCents) {
                    start.setText(e);
                    end.setText(s);
                    String tmp = e;
                    e = s;
                    s = tmp;
                }
            }
        }
        try {
            // A single filled bound is also accepted. The cast truncates, so "0.015" gives 1. A
            // parse failure clears both bounds and shows the toast.
            if (!TextUtils.isEmpty(s)) {
                queryActions.setPriceLimitStart((long)(Float.parseFloat(s)*100));
            }
            if (!TextUtils.isEmpty(e)) {
                queryActions.setPriceLimitEnd((long)(Float.parseFloat(e)*100));
            }
        } catch (NumberFormatException nfe) {
            queryActions.setPriceLimitStart(null);
            queryActions.setPriceLimitEnd(null);
            Toast.makeText(getContext(), "请输入整数", Toast.LENGTH_SHORT).show();
        }
    }

    private void initV() {
        // Only ACTION_DOWN is consumed and triggers dismiss; other touch actions pass through.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    actionListener.onDismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The layout must be focusable in touch mode and hold focus, or the key listener would not
        // receive the back key.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    actionListener.onDismiss();
                    return true;
                }
                return false;
            }
        });
        this.requestFocus();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The slide-in animation replays each time the panel is attached.
        show();
    }

    public void show() {
        // Only the actions container animates, not the whole layout.
        findViewById(R.id.actions_container).startAnimation(AnimationUtils.loadAnimation(
                getContext(), R.anim.modal_slide_in));
    }
}
