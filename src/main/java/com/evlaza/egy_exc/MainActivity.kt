/*
 * Hosts the app's main screen. onCreate chooses night mode from the stored THEME preference,
 * inflates the layout, plays the splash animation and links a tab strip to a ViewPager2 of
 * fragments. It then fetches the FCM device token and, when online, reports it through
 * MainViewModel, caching it in preferences only when the result is 1. Notification channels are
 * created once posting is allowed, either directly or after the permission dialog. Banner and
 * interstitial ads load at startup, and their state is tracked in admobBannerLoaded and
 * mInterstitialAd so that loadAds can later retry or show them.
 */
package com.evlaza.egy_exc

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.evlaza.egy_exc.adapters.FragmentsPagerAdapter
import com.evlaza.egy_exc.databinding.ActivityMainBinding
import com.evlaza.egy_exc.viewmodels.MainViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

class MainActivity : AppCompatActivity() {

    /**
     * The view model is created on first access inside the token callback, and ViewModelProvider
     * keeps it across configuration changes of this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    /**
     * This private preferences file holds both the THEME choice and the cached DEVICE_TOKEN. Lazy
     * creation defers the lookup until onCreate, after the context is attached.
     */
    private val prefs by lazy {
        getSharedPreferences("EGY_PREFS", MODE_PRIVATE)
    }

    /**
     * One Editor is created lazily and reused for every write, and apply writes the changes
     * asynchronously.
     */
    private val editor by lazy {
        prefs?.edit()
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * This flag becomes true only when a banner load succeeds. Until the first result arrives it
     * stays false, so an early loadAdmobBanner call starts a second load.
     */
    private var admobBannerLoaded: Boolean = false
    private lateinit var analytics: FirebaseAnalytics
    /**
     * This holds a loaded interstitial. It is cleared on load failure, on dismissal or on a failed
     * show, so a shown ad is never reused.
     */
    var mInterstitialAd: InterstitialAd? = null

    // ActivityResultLauncher to manage permission result
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Channels are created once notifications may be posted: here after the dialog,
                // in askNotificationPermission when the permission is already held or not needed.
                createNotificationChannel()
            }
        }

    /**
     * The night mode is set before inflating so the layout uses the chosen theme. binding must be
     * assigned before animateSplash and the ad setup, because both read its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Check Theme
        val theme = prefs.getInt("THEME", 0)
        // A stored 0 selects dark mode, and any other value selects light mode. 0 is also the
        // default when no THEME key exists, so a fresh install starts in night mode.
        if (theme == 0) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        animateSplash()

        // binding ViewPager2 with Adapter
        val viewPagerAdapter = FragmentsPagerAdapter(this)
        binding.viewPager.adapter = viewPagerAdapter

        // Menu Tabs with ViewPager2
        val tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = resources.getStringArray(R.array.tab_titles)[position]
        }
        // Tab titles are looked up by page position in R.array.tab_titles. The array needs at
        // least as many entries as the adapter has pages, otherwise the lookup throws.
        tabLayoutMediator.attach() // Add Tabs to ViewPager2


        // The token arrives asynchronously, after onCreate returns, and the listener runs on the
        // main thread. That allows it to observe LiveData with this activity as owner.
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed token fetch is dropped without a retry until the next onCreate.
                return@OnCompleteListener
            }

          val deviceToken = task.result // result is token

            // An empty token or an offline device skips the report entirely, and nothing is
            // stored.
            if (!deviceToken.isNullOrEmpty() && isNetworkAvailable()) {
                // Only a result of exactly 1 caches the token. A null or any other value leaves
                // DEVICE_TOKEN unchanged.
                viewModel.updateLastLoginDate(deviceToken)
                    .observe(this@MainActivity) { result ->
                        if (result != null && result == 1) {
                            editor?.putString("DEVICE_TOKEN", deviceToken)
                            editor?.apply()
                        }
                    }
            }
        })

        // On Android 13 and up this may open a dialog. Below that, the channels are created
        // straight away.
        askNotificationPermission()

        initAdmobBanner()
        initAdmobInterstitial()

        // Firebase analytics
        analytics = Firebase.analytics
        // These fixed values are logged as an APP_OPEN event on every onCreate, including
        // recreations such as a rotation.
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, "1")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "test event")
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
        }
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)

    }

    /**
     * Both splash views fade to transparent over one second after a one-second delay. Each is then
     * set GONE so it stops covering the content, while the image also shrinks and spins.
     */
    private fun animateSplash(){
        binding.splashImage.animate()
            .alpha(0f)
            .setDuration(1000L)
            .setStartDelay(1000L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    binding.splashImage.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

            })

        binding.splashView.animate()
            .alpha(0f)
            .setDuration(1000L)
            .setStartDelay(1000L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    binding.splashView.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })

        binding.splashImage.animate().scaleX(0f).scaleY(0f).setDuration(2000).start()

        // A single target value animates from the current rotation to 360 degrees. With one second
        // per cycle, repeatCount 2 gives three runs, about three seconds in total, and
        // LinearInterpolator keeps the speed constant.
        val anim = ObjectAnimator.ofFloat(binding.splashImage,"rotation", 360f)
        anim.interpolator = LinearInterpolator()
        anim.duration = 1000
        anim.repeatCount = 2
        anim.start()
    }

    /**
     * Channels exist only from Android 8.0, so older versions skip this step. An existing channel
     * keeps its sound when it is created again with the same ID, so these sounds apply only on
     * first creation.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Each channel gets its own raw-resource sound, addressed by package name and resource
            // ID.
            val soundUri = Uri.parse("android.resource://${applicationContext.packageName}/${R.raw.egypt_stock}")
            val soundUri2 = Uri.parse("android.resource://${applicationContext.packageName}/${R.raw.acapela}")
            val homeChannel = NotificationChannel(getString(R.string.channel_ID_1), getString(R.string.channel_name_1), NotificationManager.IMPORTANCE_DEFAULT)
            val favChannel = NotificationChannel(getString(R.string.channel_ID_2), getString(R.string.channel_name_2), NotificationManager.IMPORTANCE_DEFAULT)
            homeChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            nm.createNotificationChannel(homeChannel)
            favChannel.setSound(soundUri2, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            nm.createNotificationChannel(favChannel)
        }
    }

    /**
     * Whenever the permission is missing, both branches show the same in-app dialog first. The
     * system prompt appears only if the user taps that dialog's positive button.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API 33 and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
                createNotificationChannel()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Show a dialog explaining why you need the permission
                showPermissionDialog()
            } else {
                // Directly request for required permission
                showPermissionDialog()
            }
        } else createNotificationChannel()
    }

    /**
     * This removes every notification the app has posted. The version check limits the call to
     * Android 6.0 and up.
     */
    private fun resetBadgeCounterOfPushMessages() {
        val nManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nManager.cancelAll()
        }
    }

    /**
     * Because this runs on every return to the foreground, notifications are cleared each time the
     * activity becomes visible, not only at launch.
     */
    override fun onStart() {
        super.onStart()
        resetBadgeCounterOfPushMessages()
    }

    /**
     * This depends on EgyExcApplication.onCreate having set appContext. On Android 10 and up it
     * returns true only for a cellular, Wi-Fi or Ethernet transport, so a Bluetooth-only network
     * returns false.
     */
    fun isNetworkAvailable() : Boolean {
        val conManager = EgyExcApplication.appContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        /* This code is used because the function activeNetworkInfo is deprecated in Android 10 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            val network = conManager.activeNetwork
            val capabilities = conManager.getNetworkCapabilities(network)

            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
            }
        } else {
            // Below Android 10, any connected active network counts.
            val netInfo = conManager.activeNetworkInfo
            if (netInfo != null && netInfo.isConnected)
                return true
        }
        return false
    }

    /**
     * The listener is attached after loadAd but still before any result arrives, because the load
     * completes asynchronously on this main thread.
     */
    private fun initAdmobBanner() {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        binding.adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                admobBannerLoaded = false
            }

            override fun onAdLoaded() {
                // This lifts the banner above its sibling views in the same parent.
                binding.adView.bringToFront()
                admobBannerLoaded = true
            }
        }
    }

    /**
     * A reload happens after a failure or while no load has succeeded yet. A loaded banner is left
     * as it is.
     */
    fun loadAdmobBanner() {
        if (!admobBannerLoaded) {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
        }
    }

    /**
     * Each call starts a fresh load, and the callback overwrites mInterstitialAd, so overlapping
     * loads keep whichever one finishes last.
     */
    private fun initAdmobInterstitial(){
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object: InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // The content callback is attached before any show. That way, both a dismissal
                    // and a failed show clear the reference.
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            override fun onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                mInterstitialAd = null  // Set the ad reference to null so you don't show the ad a second time.
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when ad fails to show.
                                mInterstitialAd = null   // Set the ad reference to null so you don't show the ad a second time.
                            }

                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            override fun onAdShowedFullScreenContent() {
                            }
                        }
                }
            })
    }

    /**
     * When no ad is held, the load just started is still pending at the show line, so nothing is
     * shown on this call. For example, the first call after a dismissal only loads, and the second
     * call shows the ad.
     */
    fun loadAdmobInterstitial() {
        if (mInterstitialAd != null) {
        } else initAdmobInterstitial()
        // display
        mInterstitialAd?.show(this)
    }

    /**
     * This public entry point is not called within this class. It retries the banner and then
     * shows or reloads the interstitial.
     */
    fun loadAds() {
        loadAdmobBanner()
        loadAdmobInterstitial()
    }

    /**
     * The positive button hands off to requestPermissionLauncher, whose callback creates the
     * channels when permission is granted. The negative button only shows a toast, so no channels
     * are created and the dialog returns on the next onCreate.
     */
    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        // Set the alert dialog title
        builder.setTitle(getString(R.string.permission_dialog_title))
        // Display a message on alert dialog
        builder.setMessage(getString(R.string.permission_dialog_message))
        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton(getString(R.string.permission_dialog_yes)) { _, _ ->
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Display a negative button on alert dialog
        builder.setNegativeButton(getString(R.string.permission_dialog_no)) { _, _ ->
            Toast.makeText(applicationContext, "no notif permission", Toast.LENGTH_SHORT).show()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show() // Display the alert dialog on screen
    }
}
