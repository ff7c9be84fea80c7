/*
 * Shows a settings screen whose checkboxes and radio buttons mirror a parameter object fetched
 * through SettingsViewModel, using a device token kept in SharedPreferences. onViewCreated seeds
 * the theme from prefs, registers observers and listeners, then calls update to fetch. Each new
 * parameters value refills the widgets through updateView. Widget changes edit that object in
 * place until Save sends it with setParameters and fetches again. The theme and notification sound
 * are also stored locally in prefs.
 */
package com.evlaza.egy_exc.ui.main

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.evlaza.egy_exc.MainActivity
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.databinding.FragmentSettingsBinding
import com.evlaza.egy_exc.viewmodels.SettingsViewModel
import java.util.Locale

class SettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    lateinit var binding: FragmentSettingsBinding
    //Shared Preferences
    private val prefs by lazy { requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE) }
    /**
     * One shared editor: each apply writes whatever puts were made on it since the last apply.
     */
    private val editor by lazy { prefs?.edit() }

    private val viewModel by lazy { ViewModelProvider(this).get(SettingsViewModel::class.java) }
    private val locale = Locale("ar")

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }//onCreateView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeding before observing means the observer first runs with the stored value. It writes
        // that value back and checks the toggle: 0 selects dark, any other value selects light.
        viewModel.themeID.value = prefs.getInt("THEME", 0)
        viewModel.themeID.observe(viewLifecycleOwner){
            editor?.putInt("THEME", it)
            editor?.apply()
            when(it){
                0 -> binding.themeToggleButton.check(R.id.theme_dark_bt)
                else -> binding.themeToggleButton.check(R.id.theme_light_bt)
            }
        }

        // Each fetched or saved result refills every widget and hides the progress bar that update
        // or Save showed.
        viewModel.parameters.observe(viewLifecycleOwner){
            updateView()
            binding.progressBar.visibility = View.GONE
        }

        binding.paramRefreshBt.setOnClickListener {
            update()
        }

        binding.saveBt.setOnClickListener{
            binding.progressBar.visibility = View.VISIBLE
            // After a save, update fetches again, so the widgets end up showing what the server
            // returns.
            prefs.getString("DEVICE_TOKEN","")?.let { token ->
                viewModel.setParameters(token).observe(viewLifecycleOwner) {
                    update()
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        //Animation
        val animEgy = AnimationUtils.loadAnimation(context, R.anim.rotation_animation)
        // With a repeat count of 0 the rotation plays once per tap.
        animEgy.repeatCount = 0

        //Notifications mp3
        val player1 = MediaPlayer.create(context, R.raw.notif1)
        val player2 = MediaPlayer.create(context,R.raw.notif2)
        // Released with this view; the next view creates its own pair.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) { player1.release(); player2.release() }
        })

        binding.playBt1.setOnClickListener{
            binding.playBtBg1.startAnimation(animEgy)
            player1.start()
        }
        binding.playBt2.setOnClickListener {
            binding.playBtBg2.startAnimation(animEgy)
            player2.start()
        }
        // The listeners are attached before the fetch, so updateView's programmatic checks also
        // fire them. They only write back the values they were just set from.
        paramsChanged()
        update()
    }//OnViewCreated

    /**
     * Every listener edits the current parameters object in place. If no parameters have loaded
     * yet, the safe calls drop the change. Nothing reaches the server until Save is pressed.
     */
    private fun paramsChanged(){

        //Banks
        binding.chkBanksEur.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.parameters.value?.banks_eur = isChecked.getToInt()
        }
        binding.chkBanksUsd.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.parameters.value?.banks_usd = isChecked.getToInt()
        }
        binding.chkBanksSar.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.parameters.value?.banks_sar = isChecked.getToInt()
        }
        //Others
        binding.chkGold.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.parameters.value?.gold = isChecked.getToInt()
        }
        binding.chkNews.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.parameters.value?.news = isChecked.getToInt()
        }
        binding.chkBlackMarket.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.parameters.value?.black_market = isChecked.getToInt()
        }
        binding.chkWorldWide.setOnCheckedChangeListener{ _, isChecked ->
            viewModel.parameters.value?.world_wide = isChecked.getToInt()
        }
        //Notifications
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                // Besides the parameter, the chosen sound stores a matching CHANNEL_ID string and
                // NOTIF_AUDIO in prefs, so the local choice is kept apart from the server copy.
                binding.audioRadioBt1.id -> {
                    viewModel.parameters.value?.notif_audio = 1
                    editor?.putString("CHANNEL_ID",getString(R.string.channel_ID_1))
                    editor?.putInt("NOTIF_AUDIO", 1)
                    editor?.apply()
                }
                binding.audioRadioBt2.id -> {
                    viewModel.parameters.value?.notif_audio = 2
                    editor?.putString("CHANNEL_ID",getString(R.string.channel_ID_2))
                    editor?.putInt("NOTIF_AUDIO", 2)
                    editor?.apply()
                }
            }//When
        }//checkedchanged

        //Theme
        binding.themeToggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if(isChecked){
                // The toggle group also reports the button being unchecked, so only the newly
                // checked button applies a night mode and updates themeID. For example, tapping
                // light sets MODE_NIGHT_NO and themeID 1, which the observer then saves as THEME.
                when(checkedId){
                    R.id.theme_dark_bt -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        viewModel.themeID.value = 0
                    }
                    R.id.theme_light_bt ->  {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        viewModel.themeID.value = 1
                    }
                }//when
            }//if checked
        }//onChecked
    }//paramsChanged


    /**
     * A fetch is started only when a non-empty token is stored. Otherwise the progress bar is
     * hidden at once, because no parameters result will arrive to hide it.
     */
    private fun update(){
        binding.progressBar.visibility = View.VISIBLE
        val token = prefs.getString("DEVICE_TOKEN","")
        if(!token.isNullOrEmpty()){
            viewModel.getParametersFromApi(prefs.getString("DEVICE_TOKEN","")!!)
        }else{
            binding.progressBar.visibility = View.GONE
        }

    }

    /**
     * Turns every topic on and selects the second sound.
     */
    private fun setDefaultView() {
        binding.chkBanksUsd.isChecked = true
        binding.chkBanksEur.isChecked = true
        binding.chkBanksSar.isChecked = true
        binding.chkBlackMarket.isChecked = true
        binding.chkWorldWide.isChecked = true
        binding.chkGold.isChecked = true
        binding.chkNews.isChecked = true
        binding.radioGroup.check(binding.audioRadioBt2.id)
    }

    /**
     * Values outside the handled cases change nothing. A themeID other than 0 or 1, or a
     * notif_audio other than 1 or 2, leaves that widget as it was.
     */
    private fun updateView(){
        //theme
        when(viewModel.themeID.value){
            0 -> binding.themeToggleButton.check(R.id.theme_dark_bt)
            1 -> binding.themeToggleButton.check(R.id.theme_light_bt)
        }

        viewModel.parameters.value?.let {
            binding.chkBanksUsd.isChecked = it.banks_usd.getToBoolean()
            binding.chkBanksEur.isChecked = it.banks_eur.getToBoolean()
            binding.chkBanksSar.isChecked = it.banks_sar.getToBoolean()
            binding.chkBlackMarket.isChecked = it.black_market.getToBoolean()
            binding.chkWorldWide.isChecked = it.world_wide.getToBoolean()
            binding.chkGold.isChecked = it.gold.getToBoolean()
            binding.chkNews.isChecked = it.news.getToBoolean()
            //radioButton
            when(it.notif_audio){
                1 -> binding.radioGroup.check(binding.audioRadioBt1.id)
                2 -> binding.radioGroup.check(binding.audioRadioBt2.id)
            }
        }
    }

    /**
     * Casts the host to MainActivity, so this fragment throws ClassCastException if it is hosted
     * by any other activity.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).loadAds()
    }//onresume

    /**
     * Parameters use 1 and 0 as flags. getToBoolean treats only 1 as true, so a stored 2 shows as
     * unchecked.
     */
    fun Boolean.getToInt(): Int { return if(this) 1 else 0 }
    fun Int.getToBoolean(): Boolean { return this == 1 }
}
