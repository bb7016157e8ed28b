/*
 * Singleton whose only query reads the user id stored in Manager.
 */
package tsou.util;

import tsou.activity.Manager;

public class SystemManager {

	private static final SystemManager instance = new SystemManager();

	public static SystemManager getInstance() {
		return instance;
	}

	// Manager 保存了用户 id 即为已登录
	public boolean isLogined() {
		return !StringHelper.isEmpty(Manager.getInstance().getUserId_2());
	}
}
