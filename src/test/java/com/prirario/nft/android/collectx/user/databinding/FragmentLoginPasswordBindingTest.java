/*
 * Checks the data-binding classes generated for the user module's layouts. Inflating each binding
 * yields its Impl class. Two-way bindings carry a field's text into the binding's property and a
 * property's value back into the view.
 */
package com.prirario.nft.android.collectx.user.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentLoginPasswordBindingTest {
  @Test
  public void phoneAndPasswordAreBoundBothWays() {
    FragmentLoginPasswordBinding binding =
        FragmentLoginPasswordBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    assertTrue(binding instanceof FragmentLoginPasswordBindingImpl);
    // Idling lets the bindings scheduled at inflation run, before the test edits anything.
    shadowOf(Looper.getMainLooper()).idle();

    binding.etPhone.setText("13800000000");
    // The typed text reaches the phone property through the view-to-property direction.
    assertEquals("13800000000", binding.getPhone());

    binding.setPhone("13900000000");
    binding.setPassword("secret");
    // executePendingBindings applies the new property values to the views at once, so the
    // following reads see them.
    binding.executePendingBindings();
    assertEquals("13900000000", binding.etPhone.getText().toString());
    assertEquals("secret", binding.etPassword.getText().toString());
    // With a password set, the eye toggle is visible.
    assertEquals(View.VISIBLE, binding.ivPasswordEye.getVisibility());
  }

  @Test
  public void eachBindingLayoutInflatesToItsImpl() {
    // The theme wrapper applies Theme_CollectX, so these layouts inflate with that theme's
    // attributes.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.prirario.nft.android.collectx.R.style.Theme_CollectX));
    assertTrue(FragmentMeinBinding.inflate(inflater) instanceof FragmentMeinBindingImpl);
    assertTrue(FragmentRegisterUserBinding.inflate(inflater) instanceof FragmentRegisterUserBindingImpl);
    assertTrue(FragmentResetPasswordBinding.inflate(inflater) instanceof FragmentResetPasswordBindingImpl);
    assertTrue(FragmentChangeUserPasswordBinding.inflate(inflater) instanceof FragmentChangeUserPasswordBindingImpl);
    assertTrue(ActivityUserVerifiedBinding.inflate(inflater) instanceof ActivityUserVerifiedBindingImpl);
  }

  @Test
  public void verificationFieldsKeepTheirOwnEntries() {
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.prirario.nft.android.collectx.R.style.Theme_CollectX));
    ActivityUserVerifiedBinding binding = ActivityUserVerifiedBinding.inflate(inflater);
    shadowOf(Looper.getMainLooper()).idle();

    binding.etIdCardNum.setText("110101199001011234");
    binding.etBankCard.setText("6222020000001234");
    // Three fields are filled with different values, so any binding that wrote one field's text
    // into another would fail here.
    binding.etBankPhone.setText("13800000000");
    binding.executePendingBindings();
    assertEquals("110101199001011234", binding.getIdCardNum());
    assertEquals("110101199001011234", binding.etIdCardNum.getText().toString());
    assertEquals("6222020000001234", binding.etBankCard.getText().toString());
    assertEquals("13800000000", binding.etBankPhone.getText().toString());
  }
}
