/*
 * Binds the views of a HomeFragment layout to the fragment's fields, sends clicks on nine of them
 * to the fragment's onClickView method, and undoes all of this in unbind. The constructor finds
 * each view by id under source, casts it to the field's type and assigns it on target. Each
 * clickable view is also kept in one of the view… fields so unbind can detach its listener. The
 * constructor runs once after the layout is inflated and unbind runs once when those views go
 * away; a second unbind call throws.
 */
package com.wf.cydx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.wf.cydx.R;
import com.wf.cydx.view.AutoVerticalScrollTextView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, which is how unbind detects a
     * repeated call.
     */
    private HomeFragment target;

    /**
     * Each of these nine fields holds a view that got a click listener, so unbind can remove the
     * listener without looking the view up again.
     */
    private View view2131296539;
    private View view2131296450;
    private View view2131296521;
    private View view2131297153;
    private View view2131296610;
    private View view2131296611;
    private View view2131296612;
    private View view2131296613;
    private View view2131296614;

    /**
     * Runs on the UI thread. Source must contain every id below, because each lookup is required:
     * it throws IllegalStateException, naming the field from its description string, when the id
     * is absent or when the view is not of the expected type.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The local view is reused for each clickable lookup: the view is found, cast into the
        // fragment field, stored in its view… field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClickView'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view2131296539 = view;
        // DebouncingOnClickListener drops a repeat click that comes before the previous one is
        // released, so quick double taps reach onClickView once. Each listener passes the clicked
        // view, letting onClickView tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search_bar, "field 'etSearchBar' and method 'onClickView'");
        target.etSearchBar = Utils.castView(view, R.id.et_search_bar, "field 'etSearchBar'", EditText.class);
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onClickView'");
        target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept in a view…
        // field, since unbind has no listener to remove from them.
        target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", ViewPager.class);
        target.bannerPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.bannerPageIndicatorView, "field 'bannerPageIndicatorView'", PageIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClickView'");
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", AutoVerticalScrollTextView.class);
        view2131297153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvNoticeMore = Utils.findRequiredViewAsType(source, R.id.tv_notice_more, "field 'tvNoticeMore'", TextView.class);
        // Field names do not follow the ids: recyclerView_tag_0 goes to recyclerViewLive, tag_1 to
        // recyclerViewQinghua, tag_3 to recyclerViewTuijian and tag_4 to recyclerViewlife, so a
        // layout change must keep this mapping.
        target.recyclerViewLive = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag_0, "field 'recyclerViewLive'", RecyclerView.class);
        target.recyclerViewQinghua = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag_1, "field 'recyclerViewQinghua'", RecyclerView.class);
        target.recyclerViewTag2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag_2, "field 'recyclerViewTag2'", RecyclerView.class);
        target.recyclerViewTuijian = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag_3, "field 'recyclerViewTuijian'", RecyclerView.class);
        target.recyclerViewlife = Utils.findRequiredViewAsType(source, R.id.recyclerView_tag_4, "field 'recyclerViewlife'", RecyclerView.class);
        // The five category layouts also route to onClickView, so each id must be handled there.
        view = Utils.findRequiredView(source, R.id.ll_category_1, "field 'llCategory1' and method 'onClickView'");
        target.llCategory1 = Utils.castView(view, R.id.ll_category_1, "field 'llCategory1'", LinearLayout.class);
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category_2, "field 'llCategory2' and method 'onClickView'");
        target.llCategory2 = Utils.castView(view, R.id.ll_category_2, "field 'llCategory2'", LinearLayout.class);
        view2131296611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category_3, "field 'llCategory3' and method 'onClickView'");
        target.llCategory3 = Utils.castView(view, R.id.ll_category_3, "field 'llCategory3'", LinearLayout.class);
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category_4, "field 'llCategory4' and method 'onClickView'");
        target.llCategory4 = Utils.castView(view, R.id.ll_category_4, "field 'llCategory4'", LinearLayout.class);
        view2131296613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_category_more, "field 'llCategoryMore' and method 'onClickView'");
        target.llCategoryMore = Utils.castView(view, R.id.ll_category_more, "field 'llCategoryMore'", LinearLayout.class);
        view2131296614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The radio buttons and their group are bound as plain fields and get no listener in this
        // class.
        target.radioLive = Utils.findRequiredViewAsType(source, R.id.radio_live, "field 'radioLive'", RadioButton.class);
        target.radioQinghua = Utils.findRequiredViewAsType(source, R.id.radio_qinghua, "field 'radioQinghua'", RadioButton.class);
        target.radioTuijian = Utils.findRequiredViewAsType(source, R.id.radio_tuijian, "field 'radioTuijian'", RadioButton.class);
        target.radio_life = Utils.findRequiredViewAsType(source, R.id.radio_life, "field 'radio_life'", RadioButton.class);
        target.radioGroupType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radioGroupType'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a later call sees
        // null and throws instead of clearing fields again.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the fragment's references to the destroyed views, so code
        // that reads these fields afterwards must handle null.
        target.ivScan = null;
        target.etSearchBar = null;
        target.ivKefu = null;
        target.bannerViewPager = null;
        target.bannerPageIndicatorView = null;
        target.tvNotice = null;
        target.tvNoticeMore = null;
        target.recyclerViewLive = null;
        target.recyclerViewQinghua = null;
        target.recyclerViewTag2 = null;
        target.recyclerViewTuijian = null;
        target.recyclerViewlife = null;
        target.llCategory1 = null;
        target.llCategory2 = null;
        target.llCategory3 = null;
        target.llCategory4 = null;
        target.llCategoryMore = null;
        target.radioLive = null;
        target.radioQinghua = null;
        target.radioTuijian = null;
        target.radio_life = null;
        target.radioGroupType = null;

        // Removing each listener drops the anonymous listener, which captures target, from the
        // view. The view… field is then cleared so this binding holds no views either.
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
        view2131297153.setOnClickListener(null);
        view2131297153 = null;
        view2131296610.setOnClickListener(null);
        view2131296610 = null;
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296613.setOnClickListener(null);
        view2131296613 = null;
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
    }
}
