/*
 * Shows exam answer options as a vertical list of rows, each prefixed with a letter. setOptionData
 * builds one row per Answer and paints the rows whose done flag is 1. Taps change the done flags
 * on the caller's Answer objects in place, either one at a time for single choice or toggled for
 * multiple choice, and then repaint. setAllowClick must be called before setOptionData, since it
 * only affects rows built afterwards.
 */
package com.wf.cydx.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.adapter.ExamChoiceTypeListAdapter;
import com.wf.cydx.bean.ExamDetail;

import java.util.List;

/**
 * 试题选项：A、B、C… 加选项内容，单选（含判断）或多选，点击标记 Answer.done
 */
public class TitleOptionsView extends LinearLayout {

    private final String[] letterList;
    private int choiceType;
    private boolean allowClick = true;
    private List<ExamDetail.Question.Answer> answers;

    public TitleOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Letters are indexed by option position, so a question with more answers than this array
        // has entries throws.
        letterList = context.getResources().getStringArray(R.array.answer_letter);
    }

    /**
     * @param choiceType 0 单选，1 多选
     */
    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }

    public void setAllowClick(boolean allowClick) {
        this.allowClick = allowClick;
    }

    public void setOptionData(List<ExamDetail.Question.Answer> answers, int position) {
        this.answers = answers;
        // Old rows are dropped first so that child i always matches answers.get(i), which showDone
        // depends on.
        removeAllViews();
        if (answers == null) {
            // A null list leaves the view empty and skips showDone, which would fail on it.
            return;
        }
        for (int i = 0; i < answers.size(); i++) {
            final ExamDetail.Question.Answer answer = answers.get(i);
            TextView option = new TextView(getContext());
            option.setPadding(24, 20, 24, 20);
            option.setText(letterList[i] + "、" + answer.getNAME());
            option.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            option.setEnabled(allowClick);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClick(answer);
                }
            });
            addView(option);
        }
        showDone();
    }

    private void onOptionClick(ExamDetail.Question.Answer answer) {
        // Any value other than TYPE_MULTIPLE_CHOICE is handled as single choice. Example: with
        // done flags 0,1,0, a tap on A gives 1,0,0 in single choice but 1,1,0 in multiple choice.
        if (choiceType == ExamChoiceTypeListAdapter.TYPE_MULTIPLE_CHOICE) {
            answer.setDone(answer.getDone() == 1 ? 0 : 1);
        } else {
            for (ExamDetail.Question.Answer a : answers) {
                a.setDone(a == answer ? 1 : 0);
            }
        }
        showDone();
    }

    private void showDone() {
        for (int i = 0; i < answers.size(); i++) {
            getChildAt(i).setBackgroundColor(answers.get(i).getDone() == 1
                    ? ContextCompat.getColor(getContext(), R.color.option_checked) : Color.TRANSPARENT);
        }
    }
}
