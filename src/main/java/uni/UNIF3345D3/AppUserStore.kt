/*
 * Keeps the current user in a reactive ref that starts from _loadUserInfo(). set and remove keep
 * that ref and two storage entries, "ctc_userInfo" and "token", in step. The token and phone
 * getters read only the in-memory ref.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.JSON

/** store业务方法 */
open class AppUserStore {
	/** 存放用户信息 */
	var info: Ref<CtcUserInfo?> = ref(_loadUserInfo());

	/** 获取授权token */
	fun getToken(): String? {
		// The result is null when no user is held, because the safe call yields null.
		return info.value?.jwt ?: null;
	}

	fun getPhone(): String? {
		return info.value?.phone ?: null;
	}

	/** Property forms of getToken() / getPhone(), under other JVM names */
	@get:JvmName("token")
	val token: String?
		get() = getToken()
	/**
	 * Both properties only delegate, so they always match the methods.
	 */
	@get:JvmName("phone")
	val phone: String?
		get() = getPhone()

	/** 判断是否有用户信息 */
	fun isNull(): Boolean {
		return info.value == null;
	}

	/** 设置用户新信息 */
	fun set(data: CtcUserInfo) {
		info.value = data;
		// The whole record is stored as JSON, passing 0 as the third argument.
		storage.set("ctc_userInfo", JSON.stringify(data), 0);
		// The token is also stored on its own, with a different third argument from the record's.
		storage.set("token", data.jwt, 2592000);
	}

	/** 移除用户信息 */
	fun remove() {
		info.value = null;
		storage.remove("ctc_userInfo");
		// Both storage keys are cleared, matching the two entries written by set.
		storage.remove("token");
	}
}
