/*
 * Stand-in for the native document algorithm's frame attributes (com.alipay.zoloz.toyger.doc);
 * its caller reads none.
 */
package com.alipay.zoloz.toyger.doc;

public class ToygerDocAttr {
}
