/*
 * Holds the customer returned by the creation call: a numeric reference, phone number, currency
 * and the UUID of the linked user, with Lombok generating accessors, constructors, builder and
 * toString.
 */
package com.brarivan.customer.client.model;

import com.brarivan.customer.client.model.structure.CurrencyType;

import io.swagger.v3.oas.annotations.media.Schema;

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
@Schema(description = "Customer Model")
public class Customer {
  @Schema(description = "Customer reference")
  private Long reference;
  @Schema(description = "Phone number")
  private String phoneNumber;
  @Schema(description = "Currency")
  private CurrencyType currency;
  @Schema(description = "Customer reference user")
  private UUID userReference;
}
