/*
 * Models one course's detail as a tree: the course holds a list of Chapter objects, each Chapter
 * holds a list of Part objects, and a separate WQList holds LiveHistory entries. Every class in
 * the tree implements Serializable, so a whole instance can be written out in one go, provided
 * each stored list is itself serializable. All members are plain fields behind getters and setters
 * with no checks, and the list getters hand back the stored list itself, so edits made through it
 * change this object. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding or removing a field makes older serialized copies fail with
 * InvalidClassException.
 */
package com.wf.cydx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情 ，里面是base课程信息
 */

public class CourseDetail implements Serializable {
    /**
     * Chapters of this course, null until setList runs. Java serialization writes it only if the
     * concrete list class is serializable, such as ArrayList; otherwise it throws
     * NotSerializableException.
     */
    private List<Chapter> list;

    /**
     * Price and DISCOUNT are both strings. Nothing in this class parses or combines them, so a
     * caller that needs the amount due must do both steps itself.
     */
    private String PRICE;//价格
    private String COURSECLASS;//课程分类id
    private String COURSE_ID;//主键、课程id
    private String ADDTIME;//更新时间
    private String INTRODUCE;//简介
    private String NAME;//名称
    private String DISCOUNT;//折扣
    private String HEADPIC;//头像
    private String LOOKCOUNT;//浏览量
    private String TYPE;//课程类型
    private String TEACHER;//讲师名称
    private String ACTIVETIME;//计划开始时间
    private String roomId;
    /**
     * Separate from the chapter tree: LiveHistory entries are not reachable through list, and the
     * two lists are set independently of each other.
     */
    private List<LiveHistory> WQList;
    private String lineType;

    /**
     * Primitive ints start at 0 and booleans at false. An instance whose setters never ran
     * therefore reports commentPrecent and commentCount as 0 and hasBuy, hasFav and hasLike as
     * false, and a real zero cannot be told apart from an unset one.
     */
    private int commentPrecent;
    private int commentCount;
    private String commentUrl;
    private boolean hasBuy;
    private boolean hasFav;
    private boolean hasLike;
    /**
     * Also reads 0 when never set. This class fixes no unit or lower bound, so a caller that uses
     * it as a delay must handle 0 and negative values itself.
     */
    private int faceDetectInterval;




    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public int getFaceDetectInterval() {
        return faceDetectInterval;
    }

    public void setFaceDetectInterval(int faceDetectInterval) {
        this.faceDetectInterval = faceDetectInterval;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public boolean isHasFav() {
        return hasFav;
    }

    public void setHasFav(boolean hasFav) {
        this.hasFav = hasFav;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentPrecent() {
        return commentPrecent;
    }

    public void setCommentPrecent(int commentPrecent) {
        this.commentPrecent = commentPrecent;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    /**
     * Returns the stored list itself, which is null until setWQList runs, so code that iterates it
     * must check for null first.
     */
    public List<LiveHistory> getWQList() {
        return WQList;
    }

    public void setWQList(List<LiveHistory> WQList) {
        this.WQList = WQList;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getCOURSECLASS() {
        return COURSECLASS;
    }

    public void setCOURSECLASS(String COURSECLASS) {
        this.COURSECLASS = COURSECLASS;
    }

    public String getCOURSE_ID() {
        return COURSE_ID;
    }

    public void setCOURSE_ID(String COURSE_ID) {
        this.COURSE_ID = COURSE_ID;
    }

    public String getADDTIME() {
        return ADDTIME;

    }

    public void setADDTIME(String ADDTIME) {
        this.ADDTIME = ADDTIME;
    }

    public String getINTRODUCE() {
        return INTRODUCE;
    }

    public void setINTRODUCE(String INTRODUCE) {
        this.INTRODUCE = INTRODUCE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getHEADPIC() {
        return HEADPIC;
    }

    public void setHEADPIC(String HEADPIC) {
        this.HEADPIC = HEADPIC;
    }

    public String getLOOKCOUNT() {
        return LOOKCOUNT;
    }

    public void setLOOKCOUNT(String LOOKCOUNT) {
        this.LOOKCOUNT = LOOKCOUNT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getTEACHER() {
        return TEACHER;
    }

    public void setTEACHER(String TEACHER) {
        this.TEACHER = TEACHER;
    }

    public String getACTIVETIME() {
        return ACTIVETIME;
    }

    public void setACTIVETIME(String ACTIVETIME) {
        this.ACTIVETIME = ACTIVETIME;
    }

    public List<Chapter> getList() {
        return list;
    }

    public void setList(List<Chapter> list) {
        this.list = list;
    }

    /**
     * One chapter of the course. As a static nested class it holds no reference to an outer
     * CourseDetail, so it serializes on its own.
     */
    public static class Chapter implements Serializable {
        /**
         * The order is held as text, so compareTo ranks "10" before "9"; parse both values with
         * Integer.parseInt before sorting chapters numerically.
         */
        private String ORDERID;//排列顺序

        private String COURSEID;//课程id
        private String ADDTIME;
        /**
         * CHAPTER_ID and CHAPTERID are two separate values with separate accessors, and nothing
         * here keeps them equal.
         */
        private String CHAPTER_ID;
        private String CHAPTERID;//章节id
        private String NAME;
        /**
         * Parts of this chapter, set independently of the parent. Each Part also carries its own
         * CHAPTERID, which no code here checks against this chapter.
         */
        private List<Part> list;

        public String getORDERID() {
            return ORDERID;
        }

        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
        }

        public String getCOURSEID() {
            return COURSEID;
        }

        public void setCOURSEID(String COURSEID) {
            this.COURSEID = COURSEID;
        }

        public String getADDTIME() {
            return ADDTIME;
        }

        public void setADDTIME(String ADDTIME) {
            this.ADDTIME = ADDTIME;
        }

        public String getCHAPTER_ID() {
            return CHAPTER_ID;
        }

        public void setCHAPTER_ID(String CHAPTER_ID) {
            this.CHAPTER_ID = CHAPTER_ID;
        }

        public String getCHAPTERID() {
            return CHAPTERID;
        }

        public void setCHAPTERID(String CHAPTERID) {
            this.CHAPTERID = CHAPTERID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public List<Part> getList() {
            return list;
        }

        public void setList(List<Part> list) {
            this.list = list;
        }

        /**
         * The leaf of the tree, with string and int fields plus two boolean flags that start
         * false.
         */
        public static class Part implements Serializable {
            private String ORDERID;//排列顺序
            private String CREDIT;
            /**
             * Held as text rather than a boolean, so callers test it by comparing strings, and
             * calling equals on a null ISFREE throws NullPointerException.
             */
            private String ISFREE;//是否免费
            private String LINK;//连接
            private String COURSEDETAIL_ID;
            private String CHAPTERID;//章节ID
            private String NAME;//章节名称
            /**
             * Both lengths are ints that read 0 until they are set; this class fixes no unit for
             * them.
             */
            private int VEDIOLENGTH;
            private int RECORDLENGTH;
            /**
             * ALIPATH and the three TELECOM fields are independent strings, each with its own
             * accessor pair. This class never picks between them, so choosing one is left to the
             * caller.
             */
            private String ALIPATH;
            private String TELECOMCDN;
            private String TELECOMOOS;
            private String TELECOMLIVE;
            private String auth;
            /**
             * The field keeps the is prefix, but its accessors are isCurrent() and setCurrent, so
             * JavaBeans tools derive the property name current rather than isCurrent.
             */
            private boolean isCurrent;
            private boolean canScroll;

            public String getTELECOMOOS() {
                return TELECOMOOS;
            }

            public void setTELECOMOOS(String TELECOMOOS) {
                this.TELECOMOOS = TELECOMOOS;
            }

            public String getTELECOMLIVE() {
                return TELECOMLIVE;
            }

            public void setTELECOMLIVE(String TELECOMLIVE) {
                this.TELECOMLIVE = TELECOMLIVE;
            }

            public String getTELECOMCDN() {
                return TELECOMCDN;
            }

            public void setTELECOMCDN(String TELECOMCDN) {
                this.TELECOMCDN = TELECOMCDN;
            }

            public String getALIPATH() {
                return ALIPATH;
            }

            public void setALIPATH(String ALIPATH) {
                this.ALIPATH = ALIPATH;
            }

            public int getRECORDLENGTH() {
                return RECORDLENGTH;
            }

            public void setRECORDLENGTH(int RECORDLENGTH) {
                this.RECORDLENGTH = RECORDLENGTH;
            }

            public int getVEDIOLENGTH() {
                return VEDIOLENGTH;
            }

            public void setVEDIOLENGTH(int VEDIOLENGTH) {
                this.VEDIOLENGTH = VEDIOLENGTH;
            }

            public boolean isCanScroll() {
                return canScroll;
            }

            public void setCanScroll(boolean canScroll) {
                this.canScroll = canScroll;
            }

            public String getAuth() {
                return auth;
            }

            public void setAuth(String auth) {
                this.auth = auth;
            }

            public boolean isCurrent() {
                return isCurrent;
            }

            /**
             * The parameter is named current, which differs from the field, so the plain
             * assignment needs no this.
             */
            public void setCurrent(boolean current) {
                isCurrent = current;
            }

            public String getORDERID() {
                return ORDERID;
            }

            public void setORDERID(String ORDERID) {
                this.ORDERID = ORDERID;
            }

            public String getCREDIT() {
                return CREDIT;
            }

            public void setCREDIT(String CREDIT) {
                this.CREDIT = CREDIT;
            }

            public String getISFREE() {
                return ISFREE;
            }

            public void setISFREE(String ISFREE) {
                this.ISFREE = ISFREE;
            }

            public String getLINK() {
                return LINK;
            }

            public void setLINK(String LINK) {
                this.LINK = LINK;
            }

            public String getCOURSEDETAIL_ID() {
                return COURSEDETAIL_ID;
            }

            public void setCOURSEDETAIL_ID(String COURSEDETAIL_ID) {
                this.COURSEDETAIL_ID = COURSEDETAIL_ID;
            }

            public String getCHAPTERID() {
                return CHAPTERID;
            }

            public void setCHAPTERID(String CHAPTERID) {
                this.CHAPTERID = CHAPTERID;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }
        }
    }


    /**
     * A flat record of six String fields with lower-case names, kept in WQList rather than in the
     * chapter tree. Every field is null until its setter runs.
     */
    public static class LiveHistory implements Serializable {
        private String id;
        private String title;
        private String time;
        private String description;
        private String teacher;
        private String headUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }
}
