package com.drasabex.app.news.infostream.db.entity;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A saved favourite (收藏): one news, image, video or "jisu" item of the feed. Table "FAVORITE".
 * Serializable because it travels to DetailsActivity as the intent extra "favorite".
 * Constructors, getters and setters are written the way the greenDAO 3 plugin generates them
 * (this build has no greenDAO plugin).
 */
@Entity
public class Favorite implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;

    private String title;

    private String url;

    /** "news", "image", "video" or "jisu". */
    private String type;

    private String authorName;

    private String authorAvatar;

    /** JSON array of image URLs (spelling as used by the callers). */
    private String imagsJson;

    private int playCounts;

    private String updateTime;

    /** Video length in seconds. */
    private int duration;

    @Generated
    public Favorite(Long id, String title, String url, String type, String authorName,
            String authorAvatar, String imagsJson, int playCounts, String updateTime,
            int duration) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.type = type;
        this.authorName = authorName;
        this.authorAvatar = authorAvatar;
        this.imagsJson = imagsJson;
        this.playCounts = playCounts;
        this.updateTime = updateTime;
        this.duration = duration;
    }

    @Generated
    public Favorite() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorAvatar() {
        return this.authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getImagsJson() {
        return this.imagsJson;
    }

    public void setImagsJson(String imagsJson) {
        this.imagsJson = imagsJson;
    }

    public int getPlayCounts() {
        return this.playCounts;
    }

    public void setPlayCounts(int playCounts) {
        this.playCounts = playCounts;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
