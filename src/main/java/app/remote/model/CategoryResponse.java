/*
 * Gson model for the top-level category reply: the data array as CategoryItem objects, plus an
 * integer status that stays 0 when the key is missing.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

	@SerializedName("data")
	private List<CategoryItem> categories;

	@SerializedName("status")
	private int status;

	public List<CategoryItem> getCategories() {
		return categories;
	}

	public int getStatus() {
		return status;
	}

	@Override
 	public String toString(){
		return 
			"Response{" + 
			"data = '" + categories + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
