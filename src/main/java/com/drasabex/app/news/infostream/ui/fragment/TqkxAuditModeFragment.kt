/*
 * Embeds a SpgtxAuditModeFragment as a child: onCreateView inflates FragmentTqkxMainBinding and
 * places the child into R.id.fragment_container before returning the binding's root.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.databinding.FragmentTqkxMainBinding

class TqkxAuditModeFragment : Fragment(){

    lateinit var binding: FragmentTqkxMainBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTqkxMainBinding.inflate(layoutInflater)
        val spgtx = SpgtxAuditModeFragment().also {
            // Replace removes any fragment already in the container; commitAllowingStateLoss lets
            // the commit run even after state is saved.
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, it)
                .commitAllowingStateLoss()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
