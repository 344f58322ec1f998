/*
 * Builds the home screen in code. A weighted fragment container fills the space above a 52dp bar
 * of five equal tabs, each an icon above a label, with a hidden red dot on the last tab. Tab pages
 * are fragments tagged "home_tab_<i>". switchTab adds each page on its first selection, shows or
 * hides pages after that, and restyles every tab. Labels, colours and icons come from the cached
 * icon configs when present, otherwise from the built-in titles and colours. Before the first tab
 * is shown, the constructor reconciles any fragments the system restored.
 */
package com.melmedor.ui.module;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.melmedor.R;
import com.melmedor.im.ServiceFragment;
import com.melmedor.person_center.MineFragment;
import com.melmedor.ui.Config;
import com.melmedor.ui.HomePageActivity;
import com.melmedor.ui.TabIconController;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.module_group.ui.fragment.GroupHomeFragment;

import java.util.List;

/**
 * The home screen's tab host: a fragment container above a bar of five tabs. Index 3 is the
 * shopping mall (HomePageActivity.isInShoppingMall); the customer-service dot sits on the "mine"
 * tab, whose page shows the customer-service messages.
 */
public class HomePageLayout extends LinearLayout implements HomePageActivity.TabListener {

    /**
     * The array length fixes the tab count. fragments, icons and texts are sized from it, and the
     * config list is read by the same indexes.
     */
    private static final String[] TITLES = {"首页", "圈子", "服务", "商城", "我的"};
    private static final int MINE_TAB = 4;
    private static final String DEFAULT_COLOR = "#999999";
    private static final String SELECTED_COLOR = "#41D282";

    private final HomePageActivity activity;
    private final FrameLayout container;
    private final Fragment[] fragments = new Fragment[TITLES.length];
    private final ImageView[] icons = new ImageView[TITLES.length];
    private final TextView[] texts = new TextView[TITLES.length];
    private final View customerServiceDot;
    private final List<Config> iconConfigs;
    /**
     * -1 means no tab is shown yet, so the first switchTab call never returns early and has
     * nothing to hide.
     */
    private int currentTab = -1;

    public HomePageLayout(HomePageActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        container = new FrameLayout(activity);
        container.setId(R.id.home_tab_container);
        // Height 0 with weight 1 gives the container all the height the bar leaves free.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(HORIZONTAL);
        bar.setBackgroundColor(Color.WHITE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));

        // The list may be null or hold fewer than five entries; config(index) returns null for any
        // tab without an entry.
        iconConfigs = TabIconController.INSTANCE.getIconsIfExists();
        View dot = null;
        for (int i = 0; i < TITLES.length; i++) {
            FrameLayout tab = new FrameLayout(activity);
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            icons[i] = new ImageView(activity);
            column.addView(icons[i], new LayoutParams(dp(24), dp(24)));
            texts[i] = new TextView(activity);
            texts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            texts[i].setText(tabText(i));
            column.addView(texts[i]);
            tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            if (i == MINE_TAB) {
                dot = new View(activity);
                GradientDrawable red = new GradientDrawable();
                red.setShape(GradientDrawable.OVAL);
                red.setColor(Color.RED);
                dot.setBackground(red);
                dot.setVisibility(GONE);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(8), dp(8),
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // The dot is centred horizontally, shifted 14dp right and dropped 4dp, which puts
                // it near the top-right corner of the 24dp icon.
                lp.leftMargin = dp(14);
                lp.topMargin = dp(4);
                tab.addView(dot, lp);
            }
            // A final copy of i is captured so each listener switches to its own tab.
            final int index = i;
            tab.setOnClickListener(v -> switchTab(index));
            bar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        customerServiceDot = dot;
        // The first page added is the one shown: a restored page left showing, else the "index" extra's tab.
        // Pages are never hidden before their first layout (HomeFragment's app bar needs one), so restored
        // hidden pages are dropped and built again when chosen.
        int initial = activity.getIntent().getIntExtra("index", 0);
        // Hidden restored pages are removed in one transaction, committed immediately, so that
        // switchTab's findFragmentByTag no longer finds them.
        FragmentTransaction dropped = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TITLES.length; i++) {
            Fragment restored = activity.getSupportFragmentManager().findFragmentByTag("home_tab_" + i);
            if (restored != null && !restored.isHidden()) {
                // If several restored pages are visible, the last index wins.
                initial = i;
            } else if (restored != null) {
                dropped.remove(restored);
            }
        }
        dropped.commitNowAllowingStateLoss();
        // An "index" extra of 5 or more falls back to tab 0.
        switchTab(initial < TITLES.length ? initial : 0);
        // Fetches newer tab icons; they are used the next time the home layout is built.
        TabIconController.INSTANCE.checkTabIconVersions(activity);
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new GroupHomeFragment();
            case 2:
                return new ServiceFragment();
            case 3:
                return new StoreHomeFragment();
            // Index 4 and any other value produce the mine page; switchTab only passes indexes 0
            // to 4.
            default:
                return new MineFragment();
        }
    }

    @Override
    public void switchTab(int index) {
        // Selecting the current tab again does nothing, so repeated taps start no transaction.
        if (index < 0 || index >= TITLES.length || index == currentTab) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        // The slot is filled from the fragment manager first, so a page that was restored and left
        // visible is shown rather than added a second time.
        if (fragments[index] == null) {
            fragments[index] = manager.findFragmentByTag("home_tab_" + index);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(container.getId(), fragments[index], "home_tab_" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets a tap after onSaveInstanceState still switch pages, at the
        // cost that this change can be lost if the activity's state is restored.
        transaction.commitAllowingStateLoss();
        currentTab = index;
        // Every tab is restyled, not only the old and new ones.
        for (int i = 0; i < TITLES.length; i++) {
            showTabStyle(i, i == index);
        }
    }

    @Override
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the dot on the "mine" tab while the customer-service chat has unread messages.
     */
    public void refreshCustomerServiceDot(int unReadCount) {
        if (customerServiceDot != null) {
            // Any positive count shows the dot; zero or a negative count hides it.
            customerServiceDot.setVisibility(unReadCount > 0 ? VISIBLE : GONE);
        }
    }

    private String tabText(int index) {
        Config config = config(index);
        if (config != null && !TextUtils.isEmpty(config.getText())) {
            return config.getText();
        }
        return TITLES[index];
    }

    private Config config(int index) {
        // Configs match tabs by list position, so a short list leaves the later tabs on the
        // built-in defaults.
        return iconConfigs != null && index < iconConfigs.size() ? iconConfigs.get(index) : null;
    }

    private void showTabStyle(int index, boolean selected) {
        Config config = config(index);
        String color = selected ? SELECTED_COLOR : DEFAULT_COLOR;
        if (config != null) {
            String configColor = selected ? config.getSelectedTextColor() : config.getDefaultTextColor();
            // A config colour replaces the default only when it is non-empty. An unparsable colour
            // falls back to the built-in one in the catch below.
            if (!TextUtils.isEmpty(configColor)) {
                color = configColor;
            }
            String path = selected ? config.getSelectedPath() : config.getDefaultPath();
            // A null path leaves the icon's current bitmap. decodeFile returns null for a file it
            // cannot decode, which clears the icon.
            if (path != null) {
                icons[index].setImageBitmap(BitmapFactory.decodeFile(path));
            }
            texts[index].setVisibility(config.getShowText() ? VISIBLE : GONE);
        } else {
            // Without a config the icon is hidden and only the label shows.
            icons[index].setVisibility(GONE);
        }
        try {
            texts[index].setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            texts[index].setTextColor(Color.parseColor(selected ? SELECTED_COLOR : DEFAULT_COLOR));
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 52dp at density 2.625 is 136.5, plus 0.5 gives 137 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
