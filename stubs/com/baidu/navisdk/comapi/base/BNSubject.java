// Stand-in for the navigation SDK: an engine part that observers hear from.
package com.baidu.navisdk.comapi.base;

public class BNSubject {
}
