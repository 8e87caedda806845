/*
 * Walks the class administration screens as two seeded users. A head teacher goes from the class
 * menu to the class list, then a class's students, then one student's audit, and a rejection there
 * appears as a new state in the student list. The second test opens the student list with type 4
 * for class c1 and clears a row's signature. next checks which screen the last click started and
 * builds it from that intent, and state reads a row's tv_state text. await lets backend replies
 * fill the RecyclerViews before any row is read.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wf.cydx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassAdminTest {

    /** The screen that the last click on `from` started. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // The check fails if the click started a different screen, so a wrong route shows up here
        // rather than as a missing view later.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String state(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void headTeachersClassListsItsStudentsAndARejectionShowsInTheList() {
        loginAs("13800000004");
        Activity menu = Robolectric.buildActivity(ClassoperationActivity.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_substitutecollar).getVisibility());
        menu.findViewById(R.id.rl_personnelaudit).performClick();
        Activity classes = next(menu, MyClassActivity.class).get();
        RecyclerView classList = classes.findViewById(R.id.recyclerView);
        await(() -> classList.getChildCount() == 2);
        classList.getChildAt(0).performClick();
        // The class row opens MyClassActivity again, this time listing the students; its
        // controller is kept so it can be paused and resumed around the audit.
        ActivityController<MyClassActivity> students = next(classes, MyClassActivity.class);
        RecyclerView list = students.get().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 3);
        assertEquals("已审核", state(list, 0));
        assertEquals("未审核", state(list, 1));
        assertEquals("审核未通过", state(list, 2));

        list.getChildAt(1).performClick();
        // Pausing the list as a real switch to the audit screen would makes the later resume act
        // like a return to it.
        students.pause();
        Activity audit = next(students.get(), PersonnelAuditActivity.class).get();
        assertEquals("孙六", ((TextView) audit.findViewById(R.id.tv_name)).getText().toString());
        audit.findViewById(R.id.rl_no).performClick();
        await(audit::isFinishing);
        // Row 1 only shows the rejection after the list resumes, and the wait allows for the
        // backend reply.
        students.resume();
        await(() -> "人脸未审核".equals(state(list, 1)));
    }

    @Test
    public void signatureCheckClearsASignature() {
        BackendServer backend = loginAs("13800000003");
        // type 4 with classId c1 opens a student list whose row states offer to clear a signature.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyClassActivity.class)
                .putExtra("type", "4").putExtra("classId", "c1");
        RecyclerView list = Robolectric.buildActivity(MyClassActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 3);
        assertEquals("清除签名", state(list, 0));
        // The click goes to the state label itself, not to the row.
        list.getChildAt(0).findViewById(R.id.tv_state).performClick();
        await(() -> "未签名".equals(state(list, 0)));
        // The backend record for 13800000001 must show hasSign false, not just the label.
        assertFalse(backend.user("13800000001").get("hasSign").getAsBoolean());
    }
}
