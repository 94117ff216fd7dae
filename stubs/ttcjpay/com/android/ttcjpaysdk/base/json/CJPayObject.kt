// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): marks beans that json.CJPayJsonParser turns into JSON.
package com.android.ttcjpaysdk.base.json

interface CJPayObject
