/*
 * An AppCompatActivity subclass that adds no behaviour to its base class.
 */
package com.drasabex.app.news.infostream.ad

import androidx.appcompat.app.AppCompatActivity

class TestAdActivity : AppCompatActivity()
