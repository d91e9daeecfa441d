/*
 * Loads the home-top background banner list and turns its first entry into an AdBannerItem. It
 * stores the item and its picture URL in the caller's refs.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo

/**
 * 加载顶部广告图
 */
suspend fun loadTopAd(adBannerItem: Ref<AdBannerItem?>,adPicUrl: Ref<String>){
    val resp = request(RequestOptions__1("/biz/banner/list", data = _uO("adType" to "matrix_home_top_background"))).await()
    
    if(resp.status == "0" && resp.data != null){
        val list = resp.data as UTSArray<UTSJSONObject>
        if(list.length > 0){
            val res = list[0]
            // Absent fields default to an empty string or 0.
            val item = AdBannerItem(
                picUrl = res["picUrl"] as String? ?: "",
                linkType = res["linkType"] as Number? ?: 0,
                link = res["link"] as String? ?: "",
                linkParam = res["linkParam"] as String? ?: ""
            )
            adBannerItem.value = item
            // An empty picUrl leaves adPicUrl unchanged, while adBannerItem is still replaced.
            if(item.picUrl != ""){
                adPicUrl.value = item.picUrl;
            }
        }

    }
}
