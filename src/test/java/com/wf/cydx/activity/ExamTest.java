/*
 * Exercises the exam flow: answering questions, submitting, the report's percentages and answer
 * card, the wrong-answer analysis and the chapter test event. ExamTest registers itself on the
 * default EventBus for each test and counts ChapterExamEvent posts in chapterEvents. That count
 * shows which report screens unlock a chapter. The exam list test stores an answer through GetData
 * directly, so the entry switches from starting the exam to opening its report.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.bean.ExamDetail;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.event.ChapterExamEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ExamTest {

    /**
     * This counter is reset per test instance and raised by each ChapterExamEvent delivered while
     * registered.
     */
    private int chapterEvents;

    @Subscribe
    public void onEvent(ChapterExamEvent event) {
        chapterEvents++;
    }

    @Before
    public void setUp() {
        loginAs("13800000001");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering here keeps a finished test's instance from receiving events posted by
        // later tests.
        EventBus.getDefault().unregister(this);
    }

    /** Opens the answer screen and waits for its questions. */
    private RecyclerView openQuestions(Class<? extends Activity> screen, String key, String id) {
        // key names the id extra: "id" for an exam and "COURSEDETAILID" for a chapter test.
        Intent intent = new Intent().putExtra(key, id).putExtra("title", "测试");
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each exam used here has five questions.
        await(() -> list.getChildCount() == 5);
        return list;
    }

    /** Taps the given options (0 = A) of the question at position. */
    private static void choose(RecyclerView list, int position, int... options) {
        // findViewHolderForAdapterPosition returns null for a row not laid out; the tall screen
        // keeps all five rows in place. Options are child views in order, with 0 as A.
        ViewGroup optionsView = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_options);
        for (int option : options) {
            optionsView.getChildAt(option).performClick();
        }
    }

    /** Submits the answers and returns the report screen that opens. */
    private static Intent submit(RecyclerView list) {
        Activity activity = (Activity) list.getContext();
        activity.findViewById(R.id.btn_submit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The one-slot array lets the lambda store the intent. Each poll consumes one started
        // intent, and the first one found must be the report.
        Intent[] report = new Intent[1];
        await(() -> (report[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(ExamReportActivity.class.getName(), report[0].getComponent().getClassName());
        return report[0];
    }

    @Test
    public void answeredExamIsScoredAndReportedWithCardAndWrongAnswers() {
        RecyclerView list = openQuestions(ExamChoiceTypeActivity.class, "id", "e1");
        choose(list, 0, 0);        // right
        choose(list, 1, 1, 0);     // single choice: the later tap wins, wrong
        choose(list, 2, 0, 1);     // multiple choice, right
        choose(list, 4, 1);        // right; question 4 left undone
        Intent report = submit(list);
        // Three of five are right, giving 60; one is wrong, giving 20; one is left undone, giving
        // 20.
        assertEquals(60, report.getIntExtra("correntpercent", -1));
        assertEquals(20, report.getIntExtra("wrongpercent", -1));
        assertEquals(20, report.getIntExtra("nodopercent", -1));

        Activity screen = Robolectric.buildActivity(ExamReportActivity.class, report).setup().get();
        assertEquals("60", ((TextView) screen.findViewById(R.id.tvMyScore)).getText().toString());
        GridView card = screen.findViewById(R.id.noScroolGridView);
        assertEquals(5, card.getAdapter().getCount());
        // Card cell 1, the wrong answer, is red, and cell 3, the undone one, uses the not-done
        // background.
        assertEquals(R.drawable.answer_card_red, shadowOf(card.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.answer_card_no_done, shadowOf(card.getChildAt(3).getBackground()).getCreatedFromResId());
        // A plain exam report posts no chapter event.
        assertEquals(0, chapterEvents);

        screen.findViewById(R.id.tvErrorAnswer).performClick();
        Intent analysis = shadowOf(screen).getNextStartedActivity();
        // Only the wrong question, q2, is passed on. The user tapped B then A, so the analysis
        // shows A against the right answer B.
        List<ExamDetail.Question> wrong = (List<ExamDetail.Question>) analysis.getSerializableExtra("list");
        assertEquals(1, wrong.size());
        assertEquals("q2", wrong.get(0).getQUESTION_ID());
        Activity analysisScreen = Robolectric.buildActivity(ExamAnalysisActivity.class, analysis).setup().get();
        RecyclerView analysed = analysisScreen.findViewById(R.id.recyclerView);
        TextView result = analysed.getChildAt(0).findViewById(R.id.tv_result);
        assertEquals("结果错误", result.getText().toString());
        assertEquals("A", ((TextView) analysed.getChildAt(0).findViewById(R.id.tv_my_answer)).getText().toString());
        assertEquals("B", ((TextView) analysed.getChildAt(0).findViewById(R.id.tv_right_answer)).getText().toString());
    }

    @Test
    public void chapterTestAt80PercentUnlocksThePartAnd79DoesNot() {
        // Four of five are right, so the score is 80.
        RecyclerView list = openQuestions(ExamChapterActivity.class, "COURSEDETAILID", "cd201");
        choose(list, 0, 0);
        choose(list, 1, 0);
        choose(list, 2, 0);
        choose(list, 3, 0, 1);
        choose(list, 4, 0);        // wrong
        Intent report = submit(list);
        assertEquals(80, report.getIntExtra("correntpercent", -1));
        // A report opened at 80 posts one event, while one built with only a 79 extra posts none.
        // The pass mark therefore lies above 79 and at most 80.
        Robolectric.buildActivity(ExamReportActivity.class, report).setup();
        assertEquals(1, chapterEvents);
        Robolectric.buildActivity(ExamReportActivity.class, new Intent().putExtra("correntpercent", 79)).setup();
        assertEquals(1, chapterEvents);
    }

    @Test
    public void examListStartsTheExamUntilTakenThenOpensTheReport() {
        Activity examList = Robolectric.buildActivity(ExamListActivity.class).setup().get();
        View entry = examList.findViewById(R.id.llkaoshi);
        RecyclerView exams = examList.findViewById(R.id.recyclerView);
        // The wait covers both the exam entry becoming visible and the single exam row.
        await(() -> entry.getVisibility() == View.VISIBLE && exams.getChildCount() == 1);
        ShadowActivity shadow = shadowOf(examList);
        Intent[] next = new Intent[1];
        entry.performClick();
        await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(ExamChoiceTypeActivity.class.getName(), next[0].getComponent().getClassName());

        // The "pending" marker tells an unanswered request apart from success, which sets null.
        String[] error = {"pending"};
        // Stores one answer, for q1 of exam e1, straight through GetData rather than the answer
        // screen.
        GetData.getInstance().addMyAnswer(1, "e1", "{\"q1\":\"q1a1\"}", new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                error[0] = null;
            }

            @Override
            public void onError(String errorMsg) {
                error[0] = errorMsg;
            }
        });
        await(() -> !"pending".equals(error[0]));
        assertNull(error[0]);
        // With an answer stored, the entry opens the report instead. One right answer of five
        // gives 20 correct and 80 not done.
        entry.performClick();
        await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(ExamReportActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(20, next[0].getIntExtra("correntpercent", -1));
        assertEquals(80, next[0].getIntExtra("nodopercent", -1));
    }
}
