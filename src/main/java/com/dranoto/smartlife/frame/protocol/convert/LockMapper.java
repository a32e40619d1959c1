/*
 * Copies a LockInfo read from JSON into a Lock model. The guarded setters are skipped when the
 * boxed source value is null, which leaves that Lock property untouched. The lock id, desc, key,
 * vendor and mac are passed through even when null.
 */
package com.dranoto.smartlife.frame.protocol.convert;

import com.dranoto.smartlife.frame.model.Lock;
import com.dranoto.smartlife.frame.protocol.message.LockInfo;

public final class LockMapper {

    public static Lock convert(LockInfo obj) {
        Lock lock = new Lock();
        lock.setId(obj.lockId);
        if (null != obj.fwVersion) {
            lock.setFwVersion(obj.fwVersion);
        }

        if (null != obj.devId) {
            lock.setDevId(obj.devId);
        }

        if (null != obj.devType) {
            lock.setDevType(obj.devType);
        }

        if (null != obj.type) {
            lock.setType(obj.type);
        }

        lock.setDesc(obj.desc);
        // The wire field key is what becomes the lock's password.
        lock.setPassword(obj.key);
        lock.setVendor(obj.vendor);
        lock.setMac(obj.mac);
        if (null != obj.expire) {
            lock.setExpire(obj.expire);
        }
        return lock;
    }
}
