/*
 * A currency calculator screen: the user types an amount on a numeric pad, picks a source currency
 * from a popup menu, and the equal button multiplies that amount by the view model's current rate.
 * Rates that the view model publishes are written to shared preferences, and on each view creation
 * any stored nonzero rates are handed back to the view model. Currency choices go through the view
 * model's LiveData, and the observers redraw the flags and labels. Whenever the source is not EGP,
 * the target is forced to EGP. `binding` must be set in onCreateView before onViewCreated runs,
 * because the lazy button array and every listener read it.
 */
package com.evlaza.egy_exc.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.databinding.FragmentCalculatorBinding
import com.evlaza.egy_exc.viewmodels.CalculatorViewModel
import java.util.Locale

class CalculatorFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before that throws, because it is lateinit.
     */
    lateinit var binding: FragmentCalculatorBinding
    private val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)
    }
    /**
     * One editor is shared by all three rate observers, and each write is followed by apply().
     */
    private val editor: SharedPreferences.Editor by lazy {
        prefs.edit()
    }

    /**
     * The view model's currency values are compared against these codes exactly in the when
     * branches, so a value outside these four leaves the flag and label unchanged.
     */
    val USD = "USD"
    val EUR = "EUR"
    val SAR = "SAR"
    val EGP = "EGP"

    private val RATE_SELL_USD = "RATE_SELL_USD"
    private val RATE_SELL_EUR = "RATE_SELL_EUR"
    private val RATE_SELL_SAR = "RATE_SELL_SAR"

    private val viewModel: CalculatorViewModel by lazy {
        ViewModelProvider(this)[CalculatorViewModel::class.java]
    }

    /**
     * The array is built on first access, inside onViewCreated, so binding is already set by then.
     * Each button's own text is what gets typed.
     */
    private val padNumericButtons: Array<Button> by lazy {
        arrayOf(
            binding.numericPad.digit0,
            binding.numericPad.digit1,
            binding.numericPad.digit2,
            binding.numericPad.digit3,
            binding.numericPad.digit4,
            binding.numericPad.digit5,
            binding.numericPad.digit6,
            binding.numericPad.digit7,
            binding.numericPad.digit8,
            binding.numericPad.digit9
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fetch is started on every view creation, not only the first one.
        viewModel.getRateFromApi()

        // Each rate observer stores its rate under its own key, which lets initView restore it
        // later.
        viewModel.rateUSD.observe(viewLifecycleOwner) {
            editor.putFloat(RATE_SELL_USD, it)
            editor.apply()
        }
        viewModel.rateEUR.observe(viewLifecycleOwner) {
            editor.putFloat(RATE_SELL_EUR, it)
            editor.apply()
        }
        viewModel.rateSAR.observe(viewLifecycleOwner) {
            editor.putFloat(RATE_SELL_SAR, it)
            editor.apply()
        }

        // when the from currency is anything other than EGP,
        // the To currency is set to EGP
        viewModel.fromCurrency.observe(viewLifecycleOwner) {
            // set the from flag and currency text based on the from currency type
            when (it) {
                USD -> {
                    binding.fromCurrencyTv.text = getString(R.string.usd)
                    binding.fromFlag.setImageResource(R.drawable.us)
                }

                EUR -> {
                    binding.fromCurrencyTv.text = getString(R.string.eur)
                    binding.fromFlag.setImageResource(R.drawable.eu)
                }

                SAR -> {
                    binding.fromCurrencyTv.text = getString(R.string.sar)
                    binding.fromFlag.setImageResource(R.drawable.sa)
                }

                EGP -> {
                    binding.fromCurrencyTv.text = getString(R.string.egp)
                    binding.fromFlag.setImageResource(R.drawable.eg)
                }
            }

            // When the source is EGP, the target keeps whatever value it had, for example the
            // swapped currency after a reverse.
            if (!it.equals(EGP, ignoreCase = true)) {
                viewModel.setTo(EGP)
            }
        }

        viewModel.toCurrency.observe(viewLifecycleOwner) {
            // set the to flag and currency text based on the to currency type
            when (it) {
                USD -> {
                    binding.toCurrencyTv.text = getString(R.string.usd)
                    binding.toFlag.setImageResource(R.drawable.us)
                }

                EUR -> {
                    binding.toCurrencyTv.text = getString(R.string.eur)
                    binding.toFlag.setImageResource(R.drawable.eu)
                }

                SAR -> {
                    binding.toCurrencyTv.text = getString(R.string.sar)
                    binding.toFlag.setImageResource(R.drawable.sa)
                }

                EGP -> {
                    binding.toCurrencyTv.text = getString(R.string.egp)
                    binding.toFlag.setImageResource(R.drawable.eg)
                }
            }
        }

        // show dropdown menu when downBt clicked
        binding.downbt.setOnClickListener { showMenu(it) }

        padNumericButtons.forEach { button ->
            button.setOnClickListener {
                // The placeholder "0.00" parses to 0, so the first digit replaces it instead of
                // being appended. For example, "0.00" then 5 gives "5", then 3 gives "53". Typing
                // "0" then "7" gives "7", because "0" also parses to zero.
                if (binding.fromTv.text.toString().toFloat() == 0.0f) {
                    binding.fromTv.setText(button.text.toString())
                } else {
                    binding.fromTv.append(button.text.toString())
                }
            }
        }

        binding.numericPad.pointBt.setOnClickListener {
            // A point is only appended to a non-zero value that has none yet, so the "0.00"
            // placeholder never turns into "0.00." and no number gets a second point.
            if (binding.fromTv.text.toString().toFloat() != 0.0f && !binding.fromTv.text.contains(".")) {
                binding.fromTv.append(".")
            }
        }

        //delete bt for clear all
        binding.numericPad.deleteBt.setOnClickListener {
            // Clearing resets the field to the same placeholder that the digit and point handlers
            // treat as zero.
            binding.fromTv.setText(String.format(Locale.ENGLISH, "0.00"))
        }

        //backspace bt for delete last digit
        binding.numericPad.backBt.setOnClickListener {
            // Backspace drops the last character, for example "12.5" becomes "12.". A single
            // character such as "7" falls back to "0.00".
            if (!binding.fromTv.text.toString().equals("0.00", ignoreCase = true)) {
                binding.fromTv.setText(String.format(
                    Locale.ENGLISH,
                    if (binding.fromTv.text.toString().length > 1)
                        binding.fromTv.text.toString()
                            .substring(0, binding.fromTv.text.toString().length - 1)
                    else
                        "0.00"
                ))
            }
        }

        // The currencies are swapped through the view model, and the two displayed amounts are
        // swapped directly. For example, USD→EGP with 10 and 309 becomes EGP→USD with 309 and 10.
        binding.numericPad.reverseBt.setOnClickListener {
            val fromCurrency = viewModel.fromCurrency.value.toString()
            val toCurrency = viewModel.toCurrency.value.toString()
            viewModel.setTo(fromCurrency)
            viewModel.setFrom(toCurrency)

            val fromText = binding.fromTv.text.toString()
            binding.fromTv.setText(String.format(Locale.ENGLISH, binding.toTv.text.toString()))
            binding.toTv.text = String.format(Locale.ENGLISH, fromText)

            // When the new source is EGP, the rate is inverted. For example, 30.9 becomes about
            // 0.0324, so 309 EGP × 0.0324 ≈ 10.
            if (viewModel.fromCurrency.value.equals(EGP)) {
                if (viewModel.rate.value != null)
                    viewModel.setRate(
                        1 / viewModel.rate.value!!.toFloat()
                    )
            }
        }

        // equal button
        binding.numericPad.equalBt.setOnClickListener {
            // The result is shown with three decimals, for example 12.5 × 30.9 gives "386.250". If
            // no rate is set, the result field is left unchanged.
            val amount = binding.fromTv.text.toString().toFloat()
            if (viewModel.rate.value != null)
                binding.toTv.text =
                    String.format(Locale.ENGLISH, "%1\$.3f", (amount * viewModel.rate.value!!))
        }

        initView()

    }

    /**
     * Runs after all observers are registered, so the USD source set here reaches the observer
     * that sets the flag and forces the target to EGP.
     */
    private fun initView() {
        viewModel.setFrom(USD)

        binding.fromTv.setText(String.format(Locale.ENGLISH, "0.00"))
        binding.toTv.text = String.format(Locale.ENGLISH, "0.00")

        // 0 is both the default and a "nothing stored" marker, so a stored zero rate is never
        // restored.
        if (prefs.getFloat(RATE_SELL_USD, 0f) != 0f)
            viewModel.setRateUSD(prefs.getFloat(RATE_SELL_USD, 0f))
        if (prefs.getFloat(RATE_SELL_EUR, 0f) != 0f)
            viewModel.setRateEUR(prefs.getFloat(RATE_SELL_EUR, 0f))
        if (prefs.getFloat(RATE_SELL_SAR, 0f) != 0f)
            viewModel.setRateSAR(prefs.getFloat(RATE_SELL_SAR, 0f))

        // The working rate starts as the USD rate to match the USD source. If rateUSD has no value
        // yet, the rate stays unset and the equal button does nothing.
        viewModel.rateUSD.value?.let { viewModel.setRate(it) }
    }

    /**
     * Each menu item only changes the source currency; the fromCurrency observer then updates the
     * flag, the label and the target.
     */
    private fun showMenu(v: View) {
        val popup = PopupMenu(requireActivity(), v)
        popup.menuInflater.inflate(
            R.menu.popup_menu, popup.menu
        )

        // set actions for each item in menu
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {

                R.id.egp_item -> {
                    viewModel.setFrom(EGP)
                }

                R.id.eur_item -> {
                    viewModel.setFrom(EUR)
                }

                R.id.sar_item -> {
                    viewModel.setFrom(SAR)
                }

                R.id.usd_item -> {
                    viewModel.setFrom(USD)
                }
            }
            // Returning true marks every item click as handled.
            true
        }

        popup.setOnDismissListener { }
        // show dropdown menu icons :)
        popup.setForceShowIcon(true)

        // Showing the popup menu
        popup.show()
    }


}
