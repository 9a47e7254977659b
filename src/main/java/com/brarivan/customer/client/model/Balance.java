/*
 * Carries an amount and its currency as returned by the balance endpoints; the no-argument
 * constructor and setters let a JSON mapper fill it, while the builder uses the all-arguments
 * constructor.
 */
package com.brarivan.customer.client.model;

import com.brarivan.customer.client.model.structure.CurrencyType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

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
@Schema(description = "Balance Model")
public class Balance {
  @Schema(description = "Balance")
  private BigDecimal balance;
  @Schema(description = "Currency")
  private CurrencyType currency;

}
