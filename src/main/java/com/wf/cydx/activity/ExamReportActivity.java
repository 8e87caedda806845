/*
 * Shows an answer report for a finished exam: a score, a pie chart of correct, wrong and undone
 * shares, and a grid of questions, with buttons to review the wrong answers or all of them.
 * onCreate reads the title, the three percentages and a serialized question list from the Intent.
 * initView then fills the text and the grid, and initData builds a TopicAnalysBean that
 * showPieData and setData turn into chart entries. A correct share of 80 or more posts
 * ChapterExamEvent on the default EventBus. Both review buttons open ExamAnalysisActivity, passing
 * either a filtered list of wrong answers or the whole list.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.wf.cydx.R;
import com.wf.cydx.adapter.ExamReportAdapter;
import com.wf.cydx.base.BaseActivity;
import com.wf.cydx.bean.ExamDetail;
import com.wf.cydx.bean.TopicAnalysBean;
import com.wf.cydx.event.ChapterExamEvent;
import com.wf.cydx.view.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamReportActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvPracticeTitle)
    TextView tvPracticeTitle;
    @BindView(R.id.tvMyScore)
    TextView tvMyScore;
    @BindView(R.id.rlScore)
    RelativeLayout rlScore;
    @BindView(R.id.circleChart)
    PieChart circleChart;
    @BindView(R.id.noScroolGridView)
    NoScrollGridView noScroolGridView;
    @BindView(R.id.svPractice)
    ScrollView svPractice;
    @BindView(R.id.tvErrorAnswer)
    TextView tvErrorAnswer;
    @BindView(R.id.tvAllAnalysis)
    TextView tvAllAnalysis;
    private String title;
    /**
     * The three percentages come from Intent extras and default to 0 when absent; correntpercent
     * also serves as the displayed score.
     */
    private int wrongpercent;
    private int nodopercent;
    private int correntpercent;
    private ExamReportAdapter examReportAdapter;
    private List<ExamDetail.Question> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_report);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        wrongpercent = getIntent().getIntExtra("wrongpercent", 0);
        nodopercent = getIntent().getIntExtra("nodopercent", 0);
        correntpercent = getIntent().getIntExtra("correntpercent", 0);
        // Unchecked cast of the list extra; it is null when the Intent carries no list, and the
        // tvErrorAnswer handler checks for that case.
        questions = (List<ExamDetail.Question>) getIntent().getSerializableExtra("list");
        initView();
        initData();
    }

    private void initView() {
        tvTitle.setText("答题报告");
        // The score text is the correct percentage itself, so 85 shows as 85.
        tvMyScore.setText(correntpercent + "");
        ivBack.setVisibility(View.VISIBLE);
        examReportAdapter = new ExamReportAdapter(this, questions);
        noScroolGridView.setAdapter(examReportAdapter);
        tvPracticeTitle.setText(title);
    }

    private void initData() {
        TopicAnalysBean topicAnalysBean = new TopicAnalysBean();
        topicAnalysBean.setCorrectpercent(correntpercent);
        topicAnalysBean.setNodopersent(nodopercent);
        topicAnalysBean.setScore(correntpercent + "");
        topicAnalysBean.setWrongpercent(wrongpercent);
        showPieData(topicAnalysBean);
        // The threshold is inclusive: 80 posts the event and 79 does not. The event is posted each
        // time this screen is created, so reopening a passed report posts it again.
        if(correntpercent>=80){
            EventBus.getDefault().post(new ChapterExamEvent());
        }
    }

    @OnClick({R.id.iv_back, R.id.tvErrorAnswer, R.id.tvAllAnalysis})
    public void onClickView(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvErrorAnswer:
                // Builds the wrong-answer list. A question counts only if it has a right answer,
                // the user has done it, and the chosen answer id differs. For example, right
                // answer A with my answer B and haveDone true is kept, while an undone question is
                // skipped even though its answer differs.
                List<ExamDetail.Question> topics = new ArrayList<>();
                if (questions != null) {
                    for (int i = 0; i < questions.size(); i++) {
                        ExamDetail.Question detail = questions.get(i);
                        if (detail.getRightAnswer() != null) {
                            if (!detail.getRightAnswer().equals(detail.getMyAnswerID()) && detail.isHaveDone()) {
                                topics.add(detail);
                            }
                        }
                    }
                }
                Intent intent = new Intent(this, ExamAnalysisActivity.class);
                intent.putExtra("title", "错题解析");
                // The list goes out as a Serializable extra; when questions is null it is empty
                // rather than null.
                intent.putExtra("list", (Serializable) topics);
                startActivity(intent);
                break;
            case R.id.tvAllAnalysis:
                Intent intent1 = new Intent(this, ExamAnalysisActivity.class);
                intent1.putExtra("title", "全部解析");
                // The whole questions list is sent unfiltered, which is null when the Intent
                // carried none.
                intent1.putExtra("list", (Serializable) questions);
                startActivity(intent1);
                break;
        }
    }

    private void showPieData(TopicAnalysBean topicAnalysBean) {
        // With percent values on, each slice is labeled with its share of the three entries' sum
        // rather than its raw number.
        circleChart.setUsePercentValues(true);
        circleChart.getDescription().setEnabled(false);
        circleChart.setExtraOffsets(5, 10, 5, 5);
        circleChart.setDragDecelerationFrictionCoef(0.95f);
        circleChart.setCenterText("正确率:" + correntpercent + "%");
        circleChart.setDrawHoleEnabled(true);
        circleChart.setHoleColor(Color.WHITE);
        circleChart.setTransparentCircleColor(Color.WHITE);
        circleChart.setTransparentCircleAlpha(110);
        // The translucent ring at 61 is slightly wider than the hole at 58, which leaves a thin
        // band around the centre text.
        circleChart.setHoleRadius(58f);
        circleChart.setTransparentCircleRadius(61f);
        circleChart.setDrawCenterText(true);
        circleChart.setRotationAngle(0);
        circleChart.setRotationEnabled(true);
        circleChart.setHighlightPerTapEnabled(true);
        // Data is set before animateY so the 1400 ms animation runs over the new slices.
        setData(3, 100, topicAnalysBean);
        circleChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        circleChart.setEntryLabelColor(Color.WHITE);
        circleChart.setEntryLabelTextSize(12f);
    }

    private void setData(int count, float range, TopicAnalysBean topicAnalysBean) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Each of the three values is raised from exactly 1 to 2, and any other value is used as
        // is. With correct 1, wrong 90 and undone 9 the entries become 2, 90 and 9, and with
        // percent values on, the correct slice shows about 1.98 percent of 101.
        entries.add(new PieEntry(topicAnalysBean.getCorrectpercent() == 1 ? topicAnalysBean.getCorrectpercent() + 1 :
                topicAnalysBean.getCorrectpercent(), "正确"));
        entries.add(new PieEntry(topicAnalysBean.getWrongpercent() == 1 ? topicAnalysBean.getWrongpercent() + 1 :
                topicAnalysBean.getWrongpercent(), "错误"));
        entries.add(new PieEntry(topicAnalysBean.getNodopersent() == 1 ? topicAnalysBean.getNodopersent() + 1 :
                topicAnalysBean.getNodopersent(), "未做"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // Colors map to entries by position: the first to correct, the second to wrong, the third
        // to undone. The entry order above has to stay the same.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#4fbd5d"));
        colors.add(Color.parseColor("#e72d28"));
        colors.add(Color.parseColor("#d5d5d5"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // PercentFormatter appends a percent sign to each value, and the values are already shares
        // because of setUsePercentValues.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        circleChart.setData(data);
        // Entry labels and the formatted values are drawn.
        circleChart.setDrawEntryLabels(true);
        for (IDataSet<?> set : circleChart.getData().getDataSets()) {
            set.setDrawValues(true);
        }
        // Clears any highlighted slice before invalidate requests the redraw.
        circleChart.highlightValues(null);
        circleChart.invalidate();
    }
}
