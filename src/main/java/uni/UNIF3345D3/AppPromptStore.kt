/*
 * Holds one popup's state: show sets the title and content before raising the visible flag, and
 * hide lowers the flag and clears both texts.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref

// 弹窗
open class AppPromptStore {
	open var promptShow: Ref<Boolean> = ref(false)
	open var promptTitle: Ref<String> = ref("")
	open var promptContent: Ref<String> = ref("")
	
	open fun show(title: String, content: String) {
		promptTitle.value = title
		promptContent.value = content
		promptShow.value = true
	}
	
	open fun hide() {
		promptShow.value = false
		promptTitle.value = ""
		promptContent.value = ""
	}
}
