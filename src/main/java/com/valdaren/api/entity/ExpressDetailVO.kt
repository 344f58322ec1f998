/*
 * Holds one entry of ExpressVO's detail list: datetime, zone and remark, each nullable.
 */
package com.valdaren.api.entity

data class ExpressDetailVO(var datetime:String?=null,var zone:String?=null,var remark:String?=null)
