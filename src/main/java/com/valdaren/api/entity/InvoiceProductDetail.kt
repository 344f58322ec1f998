/*
 * Holds one product line of an invoice as a mutable record in which every field is nullable and
 * defaults to null, so an instance can be created empty and filled in field by field.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equals, hashCode, toString and copy cover all fifteen constructor
 * properties, and quantity, price, tax and amount values are all stored as strings rather than
 * numbers.
 */
data class InvoiceProductDetail (
    /*
           *产品税率
            */
    var productTax : String? = null,
    /*
        *  创建人主键ID
         */
    var createUserId : Long? = null,

    /*
     *  最后更新时间
      */
    var lastUpdateDate : String? = null,

    /*
     * 最后更新人主键ID
      */
    var lastUpdateUserId : Long? = null,
    /*
     *主键ID
      */
    var kid : Long? = null,
    /*
     *	 产品数量
      */
    var productNum: String? = null,
    /*
     * 删除标识，0 未删除，1 已删除
      */
    var delFlag: Int? = null,
    /*
     * 发票主键
      */
    var invoiceKid: Long? = null,
    /*
     * 产品名称
      */
    var productName : String? = null,
    /*
     *产品总金额
      */
    var productAmount: String? = null,
    /*
     *产品税额
     */
    var productSlv: String? = null,
    /*
         *  产品编码
          */
    var productCode: String? = null,
    /*
    * 产品标记
         */
    var productTag: String? = null,
    /*
                * 产品单价
         */
    var productPrice: String? = null,
    /*
     *  创建时间
      */
    var createDate: String? = null)
