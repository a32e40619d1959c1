/*
 * Room DAO for the KeyInfoBean table, with a bulk insert that replaces rows whose key clashes, a
 * read of all rows ordered by id, and a delete of all rows.
 */
package com.meltavex.owner.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltavex.owner.bean.KeyInfoBean

@Dao
interface RoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<KeyInfoBean>)

    @Query("select * from KeyInfoBean order by id asc")
    fun getAllKey(): List<KeyInfoBean>

    @Query("delete from KeyInfoBean")
    fun cleanKeyList()
}
