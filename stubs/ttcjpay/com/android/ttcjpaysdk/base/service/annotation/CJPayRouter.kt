// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the route of a page.
package com.android.ttcjpaysdk.base.service.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CJPayRouter(val value: String)
