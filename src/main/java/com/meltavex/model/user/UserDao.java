/*
 * Persistence contract for User records, reporting write outcomes and phone lookups as booleans.
 */
package com.meltavex.model.user;

public interface UserDao {
	public User getUserById(String id);
	
	public boolean saveUser(User user);
	
	public boolean updateUser(User user);
	
	public boolean isExists(String phone);

	public boolean cleanUser(String userId);
}
