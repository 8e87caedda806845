package com.wf.cydx.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.activity.AddCourseActivity;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.activity.MyFavorActivity;
import com.wf.cydx.activity.MyOrderActivity;
import com.wf.cydx.bean.CourseDetail;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.host;
import static com.wf.cydx.TestSupport.loginAs;
import static com.wf.cydx.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheTabOffersLoginAndItsEntriesOpenIt() {
        start();
        AppConfig.getInstance().setUser(null);
        MyFragment fragment = host(new MyFragment());
        View root = fragment.getView();
        assertEquals("登录/注册", text(root, R.id.tv_name));
        assertEquals(View.GONE, root.findViewById(R.id.tv_role).getVisibility());
        root.findViewById(R.id.ll_favor).performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInTheTabShowsNameIdRoleAndTheClassEntryForTeachersOnly() {
        loginAs("13800000003");
        View root = host(new MyFragment()).getView();
        assertEquals("王老师", text(root, R.id.tv_name));
        assertEquals("ID:13800000003", text(root, R.id.tv_username));
        assertEquals("教师", text(root, R.id.tv_role));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_my_class).getVisibility());

        loginAs("13800000002");
        root = host(new MyFragment()).getView();
        assertEquals("网络学员", text(root, R.id.tv_role));
        assertEquals(View.GONE, root.findViewById(R.id.layout_my_class).getVisibility());
    }

    @Test
    public void versionEntrySaysTheAppIsTheLatest() {
        loginAs("13800000002");
        View root = host(new MyFragment()).getView();
        root.findViewById(R.id.layout_version).performClick();
        await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteListsInMyFavorAndRemovingItEmptiesTheList() {
        loginAs("13800000002");
        boolean[] added = {false};
        GetData.getInstance().addFavorites("c101", new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                added[0] = true;
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
        await(() -> added[0]);
        Activity favor = Robolectric.buildActivity(MyFavorActivity.class).setup().get();
        RecyclerView list = favor.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        assertEquals("安全生产基础", text(list.getChildAt(0), R.id.tv_name));
        list.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.getChildCount() == 0);
    }

    @Test
    public void orderMadeByJoiningAPricedCourseListsAsUnpaid() {
        loginAs("13800000002");
        CourseDetail detail = new CourseDetail();
        detail.setCOURSE_ID("c103");
        detail.setNAME("职业健康与防护");
        detail.setPRICE("199.00");
        Activity join = Robolectric.buildActivity(AddCourseActivity.class, new Intent().putExtra("detail", detail)).setup().get();
        join.findViewById(R.id.btn_confirm).performClick();
        await(() -> "订单已生成，支付完成后即可学习".equals(ShadowToast.getTextOfLatestToast()));
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 3);
        assertEquals("职业健康与防护", text(list.getChildAt(2), R.id.tv_name));
        assertEquals("¥199.00 待支付", text(list.getChildAt(2), R.id.tv_right));
    }
}
