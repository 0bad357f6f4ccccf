/*
 * Result model for FAQ content, added to the status and error inherited from ResultBaseJson. It
 * holds a list of sections, and each section has a title, an order and its own list of questions.
 * Neither list is initialised, so both are null unless set.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import java.util.List;

public class FaqsJson extends ResultBaseJson {
    private List<FaqsEntity> faqs;

    public List<FaqsEntity> getFaqs() {
        return this.faqs;
    }

    public void setFaqs(List<FaqsEntity> faqs) {
        this.faqs = faqs;
    }

    public static class FaqsEntity {
        /**
         * order is a String, so comparing it directly is textual: "10" sorts before "2" unless it
         * is parsed as a number first.
         */
        private String order;
        private List<QuestionsEntity> questions;
        private String title;

        public String getOrder() {
            return this.order;
        }

        public List<QuestionsEntity> getQuestions() {
            return this.questions;
        }

        public String getTitle() {
            return this.title;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setQuestions(List<QuestionsEntity> questions) {
            this.questions = questions;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class QuestionsEntity {
            private String description;
            /**
             * Each question has its own order string, which follows the same textual comparison as
             * the section order.
             */
            private String order;
            private String question;

            public String getDescription() {
                return this.description;
            }

            public String getOrder() {
                return this.order;
            }

            public String getQuestion() {
                return this.question;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }
    }
}
