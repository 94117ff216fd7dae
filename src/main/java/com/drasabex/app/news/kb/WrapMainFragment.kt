/*
 * Inflates its binding in onCreateView and adds the home child only while the container is empty.
 * It drops the binding in onDestroyView, because the fragment can outlive its views.
 */
package com.drasabex.app.news.kb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drasabex.app.news.infostream.app.AppBuildInfo
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.model.entity.TabParams
import com.drasabex.app.news.infostream.ui.fragment.AuditApiFragment
import com.drasabex.app.news.infostream.ui.fragment.MainFragment
import com.drasabex.app.news.infostream.ui.fragment.MrkwAuditModeFragment
import com.drasabex.app.news.infostream.ui.fragment.SpgtxAuditModeFragment
import com.drasabex.app.news.infostream.ui.fragment.TqkxAuditModeFragment
import com.drasabex.app.news.kb.databinding.FragmentWrapBinding

/**
 * Tab 0 of TabActivity: hosts the news stream ([MainFragment]) of the config's channels in
 * `fragment_container`, below the status bar placeholder; in audit mode (stored `Audit_mode`) the
 * audit home of the flavour instead.
 */
class WrapMainFragment : Fragment() {

    private var _binding: FragmentWrapBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWrapBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change the child fragment manager restores the earlier child, so
        // the container is filled only when it is empty; otherwise a second home would replace the
        // first.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val params = TabParams(
                channel = ConfigHelper().getFinalChannelsJson(),
                userPlayer = false,
                gradient = false,
                showSetting = true,
                isImgBg = false
            )
            // The flag is read at each view creation, so a change to Audit_mode only takes effect
            // the next time the container is empty.
            val home = if (SPUtils.getInstance().getBoolean("Audit_mode", false)) auditHome()
                else MainFragment.newInstance(params)
            // commitNow runs the transaction before onViewCreated returns, so the child exists at
            // once; audit screens get the MainFragment tag as well.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, home, MainFragment.TAG)
                .commitNow()
        }
    }

    /**
     * Any flavour other than the three named ones gets AuditApiFragment.newInstance(true).
     */
    private fun auditHome(): Fragment = when (AppBuildInfo.getFlavor()) {
        "mrkw" -> MrkwAuditModeFragment()
        "tqkx" -> TqkxAuditModeFragment()
        "spgtx" -> SpgtxAuditModeFragment()
        else -> AuditApiFragment.newInstance(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the binding were kept, it would hold on to the destroyed views while the fragment
        // lives on.
        _binding = null
    }
}
