/*
 * Hosts the 'my' tab in logged-out and logged-in states and reads its header texts and entry
 * visibility. Logged out, the name field offers login, the role is hidden and the favourites entry
 * starts LoginActivity. Logged in, a teacher sees name, ID, role and the class entry, but a
 * network student does not see the class entry. The version entry toasts that the app is current.
 */
package com.wf.cydx.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.activity.LoginActivity;
import com.wf.cydx.global.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.host;
import static com.wf.cydx.TestSupport.loginAs;
import static com.wf.cydx.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Reads a TextView by id as a String; if the view with that id is not a TextView, the cast
     * throws.
     */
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
        // The head url is cleared before the tab is rebuilt, so the second host also covers a user
        // with no avatar.
        AppConfig.getInstance().getUser().setHeadUrl(null);
        // A fresh fragment is hosted so that it reads the second user.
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

}
