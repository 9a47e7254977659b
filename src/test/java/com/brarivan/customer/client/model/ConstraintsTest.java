/*
 * Counts Bean Validation violations on the request models to pin down which fields are required
 * and how phone numbers must look.
 */
package com.brarivan.customer.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brarivan.customer.client.model.operation.AddBalance;
import com.brarivan.customer.client.model.operation.NewCustomer;

import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class ConstraintsTest {
  private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

  private int violations(final String phone, final UUID user) {
    // Currency is always null here, and the zero count for the valid case shows that a null
    // currency raises no violation.
    return validator.validate(new NewCustomer(phone, null, user)).size();
  }

  @Test
  void newCustomerNeedsPhoneNumberAndUserReference() {
    final UUID user = UUID.randomUUID();
    assertEquals(0, violations("+237690000001", user));
    // A malformed phone counts as one violation; the "+" is optional, so the unprefixed number
    // below passes.
    assertEquals(1, violations("69-00", user));
    assertEquals(1, violations(null, user));
    assertEquals(1, violations("237690000001", null));
  }

  @Test
  void addBalanceNeedsBalance() {
    assertEquals(1, validator.validate(new AddBalance()).size());
  }
}
