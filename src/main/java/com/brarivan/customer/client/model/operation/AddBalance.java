/*
 * Request body for the balance update call, holding the amount to add.
 */
package com.brarivan.customer.client.model.operation;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Schema(description = "Update customer balance")
public class AddBalance {
  /**
   * The not-null rule only takes effect where bean validation runs; CustomerClient sends the
   * object without checking it.
   */
  @Schema(description = "Customer balance")
  @NotNull(message = "Balance is required")
  private BigDecimal balance;

}
