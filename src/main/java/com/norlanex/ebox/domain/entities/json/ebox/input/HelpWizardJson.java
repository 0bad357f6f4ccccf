/*
 * Result model that lists help wizard pages, added to the status and error inherited from
 * ResultBaseJson. Each page holds a title, text, a gravity and image and video resource names, all
 * as Strings.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import java.util.List;

public class HelpWizardJson extends ResultBaseJson {
    private List<HelpWizardPageEntity> pages;

    public List<HelpWizardPageEntity> getPages() {
        return this.pages;
    }

    public void setPages(List<HelpWizardPageEntity> pages) {
        this.pages = pages;
    }

    public static class HelpWizardPageEntity {
        private String gravity;
        /**
         * The snake_case field names produce getters such as getImage_resource. A bean-style JSON
         * mapper derives the property names image_resource and video_resource from those getters.
         */
        private String image_resource;
        private String text;
        private String title;
        private String video_resource;

        public String getGravity() {
            return this.gravity;
        }

        public String getImage_resource() {
            return this.image_resource;
        }

        public String getText() {
            return this.text;
        }

        public String getTitle() {
            return this.title;
        }

        public String getVideo_resource() {
            return this.video_resource;
        }

        public void setGravity(String gravity) {
            this.gravity = gravity;
        }

        public void setImage_resource(String image_resource) {
            this.image_resource = image_resource;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo_resource(String video_resource) {
            this.video_resource = video_resource;
        }
    }
}
