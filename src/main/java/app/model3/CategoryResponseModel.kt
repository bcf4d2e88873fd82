package app.model3

import com.google.gson.annotations.SerializedName

/**
 * One category of the category list (GET category list): its names, its icons (plain and
 * selected) and its child categories.
 */
data class CategoryResponseModel(
    @JvmField @SerializedName("id") val id: String = "",
    @JvmField @SerializedName("name") val name: String = "",
    @JvmField @SerializedName("slug") val slug: String = "",
    @JvmField @SerializedName("icon") val imageUrl: String = "",
    @JvmField @SerializedName("icon_hover") val activeImageUrl: String = "",
    @JvmField @SerializedName("children") val items: List<Child> = ArrayList()
)
