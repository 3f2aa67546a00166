/*
 * Gson model for one channel in a reply, with its id, name, logo, stream URL, video format, a
 * status and a nested advertisement list; all of these are read through getters only.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelInfo {

    /**
     * Uses the same data and status keys as CategoryResponse, but here data holds Advertisement
     * objects; missing numeric keys leave id and status at 0.
     */
    @SerializedName("data")
    private List<Advertisement> advertisements;

    @SerializedName("status")
    private int status;

    @SerializedName("channel_id")
    private long id;

    @SerializedName("channel_name")
    private String name;

    @SerializedName("channel_logo")
    private String logo;

    @SerializedName("streaming_url")
    private String streamingUrl;

    @SerializedName("video_format")
    private String videoFormat;

    public List<Advertisement> getAdvertisements() {
        return advertisements;
    }

    public int getStatus() {
        return status;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    public String getVideoFormat() {
        return videoFormat;
    }
}
