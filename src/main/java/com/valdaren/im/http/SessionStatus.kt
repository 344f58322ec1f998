package com.valdaren.im.http

//会话状态信息通知
data class SessionStatus(
        var actionType:String?=null,var session:ImSessionStatus?=null
        ,var unAckCount:Long?=null,var targetAccount:AccountAttach?=null
        ,var relationAccount:AccountAttach?=null,var message:MessageWrapper?=null)
