// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): marks a field filled from the intent extra of that name.
package com.android.ttcjpaysdk.base.service.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class CJPayAutoWired(val value: String)
