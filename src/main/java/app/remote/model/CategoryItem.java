/*
 * Gson model for one category in a reply, carrying its id, name, icon and nested channel list; all
 * four are read through getters only.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryItem {

	@SerializedName("category_id")
	private int id;

	@SerializedName("category_name")
	private String name;

	@SerializedName("category_icon")
	private String icon;

	@SerializedName("channels")
	private List<ChannelInfo> channels;

	public String getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<ChannelInfo> getChannels() {
		return channels;
	}

	/**
	 * Labels each value by its JSON key inside a DataItem wrapper. ChannelInfo has no toString, so
	 * each channel prints as its class name and hash.
	 */
	@Override
 	public String toString() {
		return 
			"DataItem{" +
			"category_name = '" + name + '\'' +
			",category_id = '" + id + '\'' +
			",channels = '" + channels + '\'' +
			",category_icon = '" + icon + '\'' +
			"}";
		}
}
