/*
 * Request body for customer creation, carrying the phone number, currency and user reference.
 */
package com.brarivan.customer.client.model.operation;

import com.brarivan.common.client.annotation.PhoneNumber;
import com.brarivan.customer.client.model.structure.CurrencyType;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter @ToString @NoArgsConstructor
@AllArgsConstructor
@Setter
@Schema(description = "Create new customer Model")
public class NewCustomer {
  /**
   * Checked by the project's PhoneNumber constraint only where bean validation runs.
   */
  @Schema(description = "Customer phone number")
  @PhoneNumber
  private String phoneNumber;
  /**
   * Currency carries no constraint, so a null value passes validation on this field.
   */
  @Schema(description = "Currency")
  private CurrencyType currency;
  @Schema(description = "Reference of customer user")
  @NotNull(message = "The user reference is required")
  private UUID userReference;
}
