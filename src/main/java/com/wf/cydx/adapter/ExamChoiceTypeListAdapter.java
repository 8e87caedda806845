/*
 * Renders exam questions as RecyclerView rows. Each row shows the numbered question text with a
 * colored type tag, hands the options to a TitleOptionsView, and can also show the result, both
 * answers and the analysis. Callers set the list and the two flags through the setters. The flags
 * apply to every row bound after they change. type_choice is adapter-wide state that each bind
 * overwrites just before passing it to that row's options view.
 */
package com.wf.cydx.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.bean.ExamDetail;
import com.wf.cydx.view.TitleOptionsView;

import java.util.HashMap;
import java.util.List;

/**
 * 答题选择题的适配器
 */

public class ExamChoiceTypeListAdapter extends RecyclerView.Adapter {


    private View headView; //头部布局

    private List<ExamDetail.Question> datas;
    private StringBuilder sb;
    private Context context;
    private final LayoutInflater inflater;
    private final String[] letterList;
    /**
     * Holds the choice mode for the options view. Only a question of type 1 yields
     * TYPE_MULTIPLE_CHOICE. True-or-false and unknown types both end up as TYPE_SINGLE_CHOICE.
     */
    private int type_choice = TYPE_SINGLE_CHOICE;
    /**
     * These values are compared with the question's TYPE string parsed as an int: 0 is single
     * choice, 1 is multiple choice, 2 is true-or-false.
     */
    public static final int TYPE_SINGLE_CHOICE = 0;  //单项选择
    public static final int TYPE_MULTIPLE_CHOICE = 1; //复选
    public static final int TYPE_TURE_OR_FALSE = 2; //判断对错
    private HashMap<Integer, String> answerList;   //选项容器
    private static final String TAG = "ExamChoiceTypeListAdapter";
    private static final int ITEM_CHOICE = 22;
    private static final int ITEM_HEAD = 11;
    /**
     * When true, every bound row shows the analysis block with the result, my answer, the right
     * answer and the explanation.
     */
    private boolean isShowAnalysis = false; //是否显示解析
    /**
     * Passed to each row's TitleOptionsView through setAllowClick on every bind.
     */
    private boolean isChoiceClick = true;  //选项是否可以点击

    public ExamChoiceTypeListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        sb = new StringBuilder();
        letterList = context.getResources().getStringArray(R.array.answer_letter); //选项数组
    }

    public void setShowAnalysis(boolean showAnalysis) {
        isShowAnalysis = showAnalysis;
    }


    public void setChoiceClick(boolean choiceClick) {
        isChoiceClick = choiceClick;
    }

    public void setData(List<ExamDetail.Question> data) {
        this.datas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row inflates item_exam_topic whatever viewType is.
        View inflate = inflater.inflate(R.layout.item_exam_topic, parent, false);
        return new TopicHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicHolder topicHolder = (TopicHolder) holder;
        ExamDetail.Question question = datas.get(position);
        // TYPE must be a decimal integer string; a null or non-numeric value makes parseInt throw
        // NumberFormatException.
        int type = Integer.parseInt(question.getTYPE());
        String questionStr = question.getQUESTION();

        SpannableString ss;  //高亮字体
        if (type == TYPE_SINGLE_CHOICE) {
            //单选题
            String index = (position + 1) + "、";
            // The colored span covers the five characters of the bracketed tag right after the
            // index. For position 0 the index is "1、", of length 2, so characters 2 to 7 are
            // colored.
            ss = new SpannableString(index + "【单选题】" + questionStr);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue)), index.length(), index.length() +
                    5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            type_choice = TYPE_SINGLE_CHOICE;
        } else if (type == TYPE_MULTIPLE_CHOICE) {
            //多选题
            String index = (position + 1) + "、";
            ss = new SpannableString(index + "【多选题】" + questionStr);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue)), index.length(), index.length() +
                    5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            type_choice = TYPE_MULTIPLE_CHOICE;
        } else if (type == TYPE_TURE_OR_FALSE) {
            //判断题
            String index = (position + 1) + "、";
            ss = new SpannableString(index + "【判断题】" + questionStr);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue)), index.length(), index.length() +
                    5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // True-or-false questions keep their own tag text but are handled by the options view
            // as single choice.
            type_choice = TYPE_SINGLE_CHOICE;
        } else {
            //单选题
            String index = (position + 1) + "、";
            ss = new SpannableString(index + "【单选题】" + questionStr);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue)), index.length(), index.length() +
                    5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            type_choice = TYPE_SINGLE_CHOICE;
        }

        //设置问题
        topicHolder.tvQuestion.setText(ss);

        // The show-answer block is hidden on every bind, whatever the flags are.
        topicHolder.llShowAnswer.setVisibility(View.GONE);
        topicHolder.titleOptions.setChoiceType(type_choice);
        topicHolder.titleOptions.setAllowClick(isChoiceClick);
        //题目类型和选项数据
        topicHolder.titleOptions.setOptionData(question.getAnswers(), position);
        // Only this branch changes llAnswerAnalyze. With the flag off, its visibility stays as the
        // layout or an earlier bind of the recycled holder left it.
        if (isShowAnalysis) {
            topicHolder.llAnswerAnalyze.setVisibility(View.VISIBLE);
            //展示解析
            if (question.getMyAnswerID().equals(question.getRightAnswer())) {
                //正确
                topicHolder.tvResult.setText("结果正确");
                topicHolder.tvResult.setTextColor(ContextCompat.getColor(context, R.color.text_orange));

            } else {
                topicHolder.tvResult.setText("结果错误");
                topicHolder.tvResult.setTextColor(ContextCompat.getColor(context, R.color.text_red));
            }
            topicHolder.tvMyAnswer.setText(question.getMyAnswerLetter());
            topicHolder.tvRightAnswer.setText(question.getRightAnswerLetter());
            topicHolder.tvAnswerAnalyze.setText("答案解析：" + question.getANALYSIS());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData is called.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Views are looked up by findViewById directly rather than through ButterKnife.
     */
    class TopicHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion; //试题
        TitleOptionsView titleOptions; //选项
        TextView tvShowAnswer;
        TextView tvResult;
        TextView tvRightAnswer;
        TextView tvMyAnswer;
        TextView tvAnswerAnalyze;
        LinearLayout llShowAnswer;
        LinearLayout llAnswerAnalyze;
        ImageView ivLeft;
        ImageView ivRight;
        ImageView ivShowIcon;

        public TopicHolder(View itemView) {
            super(itemView);
            // If the item view is the same object as headView, every view field of the holder
            // stays null.
            if (itemView == headView) return;
            titleOptions = itemView.findViewById(R.id.title_options);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            llShowAnswer = itemView.findViewById(R.id.ll_show_answer);
            llAnswerAnalyze = itemView.findViewById(R.id.ll_answer_analyze);
            ivLeft = itemView.findViewById(R.id.iv_left);
            ivRight = itemView.findViewById(R.id.iv_right);
            ivShowIcon = itemView.findViewById(R.id.iv_show_icon);
            tvShowAnswer = itemView.findViewById(R.id.tv_show_answer);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvRightAnswer = itemView.findViewById(R.id.tv_right_answer);
            tvMyAnswer = itemView.findViewById(R.id.tv_my_answer);
            tvAnswerAnalyze = itemView.findViewById(R.id.tv_answer_analyze);
        }
    }


}
