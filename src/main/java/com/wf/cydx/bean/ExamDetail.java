/*
 * Models an exam with its questions and their answers, and works out which answers were picked and
 * which are correct. ExamDetail holds a list of Question objects, and each Question holds Answer
 * objects whose done flag (1 means selected) is set from outside. Question reads those flags to
 * build the selected-id string, the selected letters and the answered check. Correct letters come
 * from matching each Answer's ANSWERS_ID against the Question's rightAnswer. All three classes
 * implement Serializable, so the whole tree can be serialized together if the List implementations
 * used are serializable too.
 */
package com.wf.cydx.bean;

import java.io.Serializable;
import java.util.List;

public class ExamDetail implements Serializable {
    private String COURSEDETAILID;
    /**
     * type is a primitive int, so it reads 0 until setType is called, whereas the String fields
     * read null.
     */
    private int type;
    private String CHAPTERID;
    private String COURSEID;
    private String NAME;
    private String EXAMINATION_ID;
    /**
     * questions stays null until set. getQuestions returns the stored list itself, so edits made
     * through it change this exam.
     */
    private List<Question> questions;

    public String getCOURSEDETAILID() {
        return COURSEDETAILID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCOURSEDETAILID(String COURSEDETAILID) {
        this.COURSEDETAILID = COURSEDETAILID;
    }

    public String getCHAPTERID() {
        return CHAPTERID;
    }

    public void setCHAPTERID(String CHAPTERID) {
        this.CHAPTERID = CHAPTERID;
    }

    public String getCOURSEID() {
        return COURSEID;
    }

    public void setCOURSEID(String COURSEID) {
        this.COURSEID = COURSEID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getEXAMINATION_ID() {
        return EXAMINATION_ID;
    }

    public void setEXAMINATION_ID(String EXAMINATION_ID) {
        this.EXAMINATION_ID = EXAMINATION_ID;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * Question is a static nested class, so it holds no link to an ExamDetail. Its derived methods
     * depend only on its own answers list and rightAnswer.
     */
    public static class Question implements Serializable {
        private String ANALYSIS;
        private String COURSEDETAILID;
        private String QUESTION_ID;
        private String TYPE;
        private String QUESTION;
        private String QUESTIONID;
        private List<Answer> answers;

        // IDs of the selected answers joined with "|", or "0" if none is selected
        public String getMyAnswerID() {
            // The starting value "0" is both the result when nothing is selected and the marker
            // for the first hit. While checkedIds still equals "0", a selected id replaces it;
            // after that, ids are appended with "|". For selected ids a and c, the result is
            // "a|c".
            String checkedIds = "0";
            if (answers != null && answers.size() > 0) {
                for (int i = 0; i < answers.size(); i++) {
                    Answer answer = answers.get(i);
                    // Only done == 1 counts as selected; any other value, including the default 0,
                    // is skipped.
                    if (answer.getDone() == 1) {
                        if (checkedIds.equals("0")) {
                            checkedIds = answer.getANSWERS_ID();
                        } else {
                            checkedIds += "|" + answer.getANSWERS_ID();
                        }
                    }
                }
            }

            return checkedIds;
        }

        /**
         * letterList maps answer positions 0 to 8 to the letters A to I. It is an instance field,
         * so it is serialized with each Question.
         */
        private String[] letterList = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};

        /**
         * Builds the letters from list positions, not from Answer.letter. With answers at
         * positions 0 and 2 selected it returns "AC". No selection, or a null or empty list, gives
         * "". A selected answer at position 9 or later indexes past letterList and throws
         * ArrayIndexOutOfBoundsException.
         */
        public String getMyAnswerLetter() {
            String letter = "";
            if (answers != null && answers.size() > 0) {
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).getDone() == 1) {
                        letter += letterList[i];
                    }
                }
            }
            return letter;
        }

        /**
         * Marks each answer whose ANSWERS_ID is one of the "|"-separated ids of rightAnswer. rightAnswer must be set
         * before this is called whenever answers is non-empty, or contains throws
         * NullPointerException. An empty or null answer list returns "".
         */
        public String getRightAnswerLetter() {
            String letter = "";
            if (answers != null && answers.size() > 0) {
                for (int i = 0; i < answers.size(); i++) {
                    Answer answer = answers.get(i);
                    // Wrapping both sides in "|" makes the match whole-id only. With rightAnswer
                    // "12|3", id "2" is looked for as "|2|" inside "|12|3|" and does not match,
                    // while id "3" does.
                    if (("|" + rightAnswer + "|").contains("|" + answer.getANSWERS_ID() + "|")) {
                        // Both letter methods walk the list in the same order and index letterList
                        // the same way, so for the same answers they use the same letters in the
                        // same order.
                        letter += letterList[i];
                    }
                }
            }
            return letter;
        }

        /**
         * Returns true at the first answer with done == 1. It returns false for a null or empty
         * list, or when no flag equals 1.
         */
        public boolean isHaveDone() {
            if (answers != null && answers.size() > 0) {
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).getDone() == 1) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * rightAnswer is the "|"-separated list of correct ANSWERS_ID values read by
         * getRightAnswerLetter. It is separate from each Answer's own RIGHTANSWER field, which no
         * method here reads.
         */
        private String rightAnswer;

        public String getRightAnswer() {
            return rightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public String getCOURSEDETAILID() {
            return COURSEDETAILID;
        }

        public void setCOURSEDETAILID(String COURSEDETAILID) {
            this.COURSEDETAILID = COURSEDETAILID;
        }

        public String getQUESTION_ID() {
            return QUESTION_ID;
        }

        public void setQUESTION_ID(String QUESTION_ID) {
            this.QUESTION_ID = QUESTION_ID;
        }

        public String getANALYSIS() {
            return ANALYSIS;
        }

        public void setANALYSIS(String ANALYSIS) {
            this.ANALYSIS = ANALYSIS;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getQUESTION() {
            return QUESTION;
        }

        public void setQUESTION(String QUESTION) {
            this.QUESTION = QUESTION;
        }

        public String getQUESTIONID() {
            return QUESTIONID;
        }

        public void setQUESTIONID(String QUESTIONID) {
            this.QUESTIONID = QUESTIONID;
        }

        public List<Answer> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Answer> answers) {
            this.answers = answers;
        }

        public static class Answer implements Serializable {
            /**
             * letter is stored independently of letterList. Neither letter method in Question
             * reads it, so setting it does not change their output.
             */
            private String letter;

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            private int done; //当前答案在多选题中是否被选中，默认为 0 ，选中后为 1

            public int getDone() {
                return done;
            }

            public void setDone(int done) {
                this.done = done;
            }

            /**
             * RIGHTANSWER is only stored and returned. The correct letters computed in Question
             * come from the question-level rightAnswer instead.
             */
            private String RIGHTANSWER;
            private String NUMBER;
            private String QUESTIONID;
            private String ANSWERS_ID;
            private String NAME;

            public String getRIGHTANSWER() {
                return RIGHTANSWER;
            }

            public void setRIGHTANSWER(String RIGHTANSWER) {
                this.RIGHTANSWER = RIGHTANSWER;
            }

            public String getNUMBER() {
                return NUMBER;
            }

            public void setNUMBER(String NUMBER) {
                this.NUMBER = NUMBER;
            }

            public String getQUESTIONID() {
                return QUESTIONID;
            }

            public void setQUESTIONID(String QUESTIONID) {
                this.QUESTIONID = QUESTIONID;
            }

            public String getANSWERS_ID() {
                return ANSWERS_ID;
            }

            public void setANSWERS_ID(String ANSWERS_ID) {
                this.ANSWERS_ID = ANSWERS_ID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

        }
    }
}
