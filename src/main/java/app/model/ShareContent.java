/*
 * Mutable holder for a name, content text, image URL and link, each read and written through its
 * own getter and setter with no validation; every field is null until it is set.
 */
package app.model;

public class ShareContent {
    private String name;
    private String content;
    private String imageUrl;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
