/*
 * Holds a chapter's quiz: the chapter name, an image, the question count and the questions. Each
 * question carries its options and the key of the right one. Options keep a client-side select
 * flag, so the answering state lives inside this object.
 */
package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * Quiz of a chapter. ansCount is integer text.
 */
public class QuestionInfo {
    private String childName;
    private String usersFaces;
    /**
     * Integer text kept apart from answers. Nothing here ties it to answers.size(), so the two can
     * differ.
     */
    private String ansCount;
    private List<AnswersBean> answers;

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getUsersFaces() {
        return usersFaces;
    }

    public void setUsersFaces(String usersFaces) {
        this.usersFaces = usersFaces;
    }

    public String getAnsCount() {
        return ansCount;
    }

    public void setAnsCount(String ansCount) {
        this.ansCount = ansCount;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * One question; ansAnswer is the key of the correct option.
     */
    public static class AnswersBean {
        private String ansTitle;
        private String ansContent;
        /**
         * Matched against each option's key. For example, with keys "A", "B" and "C" and ansAnswer
         * "B", the second option is the correct one. The match is by exact text, so case and
         * spaces count.
         */
        private String ansAnswer;
        private List<AnsOptionsBean> ansOptions;

        public String getAnsTitle() {
            return ansTitle;
        }

        public void setAnsTitle(String ansTitle) {
            this.ansTitle = ansTitle;
        }

        public String getAnsContent() {
            return ansContent;
        }

        public void setAnsContent(String ansContent) {
            this.ansContent = ansContent;
        }

        public String getAnsAnswer() {
            return ansAnswer;
        }

        public void setAnsAnswer(String ansAnswer) {
            this.ansAnswer = ansAnswer;
        }

        public List<AnsOptionsBean> getAnsOptions() {
            return ansOptions;
        }

        public void setAnsOptions(List<AnsOptionsBean> ansOptions) {
            this.ansOptions = ansOptions;
        }

        /**
         * One option of a question; select is set by the client.
         */
        public static class AnsOptionsBean {
            private String key;
            private String value;
            /**
             * False until set. Nothing here clears the other options when one is selected, so
             * allowing only one choice is up to the caller.
             */
            private boolean select;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
