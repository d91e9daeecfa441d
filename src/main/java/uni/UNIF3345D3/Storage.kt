/*
 * Wraps uni-app's synchronous key-value storage with optional expiry. When expires is positive,
 * set also writes a millisecond deadline under key + EXPIRES_SUFFIX. isExpired compares that
 * deadline with the current time, and remove deletes both entries. get does not check expiry, so
 * callers must call isExpired themselves.
 */
package uni.UNIF3345D3

import io.dcloud.uniapp.extapi.clearStorageSync
import io.dcloud.uniapp.extapi.getStorageInfoSync
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.times

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class Storage {
    open fun get(key: String): Any? {
        val res: Any? = getStorageSync(key);
        // A stored empty string is reported as null, the same as a missing key.
        if (res == null || res == "") {
            return null;
        }
        return res;
    }
    open fun info(): UTSJSONObject {
        val info = getStorageInfoSync();
        val res: UTSJSONObject = _uO();
        info.keys.forEach(fun(key){
            // Deadline entries are listed here as keys of their own, and empty values come back as
            // null.
            res[key] = this.get(key);
        }
        );
        return res;
    }
    open fun set(key: String, value: Any, expires: Number) {
        setStorageSync(key, value);
        if (expires > 0) {
            // Expires is in seconds; at time T with expires 60, the deadline is T + 60000.
            val deadline: Number = Date().time + expires * 1000;
            setStorageSync(key + EXPIRES_SUFFIX, deadline);
        }
    }
    open fun isExpired(key: String): Boolean {
        val deadline: Number? = getStorageSync(key + EXPIRES_SUFFIX) as Number?;
        // A key saved with expires 0 has no deadline, so it reports expired.
        if (deadline == null || deadline - (Date().time) <= 0) {
            return true;
        } else {
            return false;
        }
    }
    open fun remove(key: String) {
        removeStorageSync(key);
        removeStorageSync(key + EXPIRES_SUFFIX);
    }
    open fun clear() {
        clearStorageSync();
    }
    open fun once(key: String): Any? {
        val res: Any? = this.get(key);
        // The read happens before the removal, and the deadline entry is deleted too.
        this.remove(key);
        return res;
    }
}
