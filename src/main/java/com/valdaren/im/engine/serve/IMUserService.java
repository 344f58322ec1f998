package com.valdaren.im.engine.serve;

import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.engine.serve.annotation.ServerAnnotation;

import java.util.List;

/**
 * The annotation names IMUserServiceImpl as the implementation. Users are looked up by the pair of
 * session id and session type.
 */
@ServerAnnotation(clazz = IMUserServiceImpl.class, details = "用户服务")
public interface IMUserService extends NIMServe {
    /**
     * load All
     */
    List<IMUser> loadAll();

    /**
     * 从缓存里面获取IMUser
     *
     * @param sessionId   id
     * @param sessionType 类型
     * @return IMUser
     */

    IMUser getUserByUserIdInCache(String sessionId, String sessionType);


    /**
     * 从数据库里面获取IMUser
     *
     * @param sessionId   id
     * @param sessionType 类型
     * @return IMUser
     */
    IMUser getUserByUserIdInDb(String sessionId, String sessionType);


}
