/*
 * Inflates the ActivityAuditBinding layout as the fragment's view and adds no behaviour of its
 * own.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drasabex.app.news.infostream.databinding.ActivityAuditBinding

class YilanDetailFragment : Fragment() {
  private lateinit var binding: ActivityAuditBinding
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Passing false lets the fragment manager attach the returned root itself.
    binding = ActivityAuditBinding.inflate(inflater, container, false)

    return binding.root
  }

}
